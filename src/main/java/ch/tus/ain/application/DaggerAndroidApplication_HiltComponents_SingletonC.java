/*
 * Builds and wires the application's Dagger Hilt dependency graph as a tree of component objects.
 * A singleton component sits at the root with an activity-retained component under it, then
 * activity, fragment and view components below that, and ViewModel and service components branch
 * off. Each child keeps references to its ancestors so it can reach their providers. Objects come
 * from per-component SwitchingProvider classes, where an integer id picks one construction branch.
 * Providers wrapped in DoubleCheck cache their first result for the life of their component, while
 * the others and the helper methods build a new object on every call.
 */
package ch.tus.ain.application;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import ch.tus.ain.arch.base.BaseActivity_MembersInjector;
import ch.tus.ain.data.local.AppDatabase;
import ch.tus.ain.data.local.dao.NoticeDao;
import ch.tus.ain.data.network.NetworkHandler;
import ch.tus.ain.data.repository.AuthRepositoryImpl;
import ch.tus.ain.data.repository.InterventionWarningRepositoryImpl;
import ch.tus.ain.data.repository.MFDRepositoryImpl;
import ch.tus.ain.data.repository.NoticeDataSourceImpl;
import ch.tus.ain.data.repository.ObjectRepositoryImpl;
import ch.tus.ain.data.repository.ProtocolRepositoryImpl;
import ch.tus.ain.data.repository.UsersRepositoryImpl;
import ch.tus.ain.data.repository.conference.ConferenceRepositoryImpl;
import ch.tus.ain.data.repository.revision.RevisionRepositoryImpl;
import ch.tus.ain.data.service.AccessService;
import ch.tus.ain.data.service.CheckMFDStatusService;
import ch.tus.ain.data.service.ConferenceService;
import ch.tus.ain.data.service.LoginService;
import ch.tus.ain.data.service.ObjectService;
import ch.tus.ain.data.service.ProtocolService;
import ch.tus.ain.data.service.RevisionService;
import ch.tus.ain.data.service.UsersService;
import ch.tus.ain.data.viewmodel.UnOpenedNoticeViewModel;
import ch.tus.ain.data.viewmodel.UnOpenedNoticeViewModel_HiltModules_KeyModule_ProvideFactory;
import ch.tus.ain.di.AppLocalModule;
import ch.tus.ain.di.AppLocalModule_ProvideAppDatabaseFactory;
import ch.tus.ain.di.AppLocalModule_ProvideNoticeDaoFactory;
import ch.tus.ain.di.AppModule;
import ch.tus.ain.di.AppModule_ProvideActivityLifeCycleListenerFactory;
import ch.tus.ain.di.AppModule_ProvideAppBannerUseCaseFactory;
import ch.tus.ain.di.AppModule_ProvideCancelledCallBroadcastReceiverFactory;
import ch.tus.ain.di.AppModule_ProvideConferenceHandlerFactory;
import ch.tus.ain.di.AppModule_ProvideConferenceManagerFactory;
import ch.tus.ain.di.AppModule_ProvideConferenceRepositoryFactory;
import ch.tus.ain.di.AppModule_ProvideConferenceTrackerFactory;
import ch.tus.ain.di.AppModule_ProvideCoroutineJobFactory;
import ch.tus.ain.di.AppModule_ProvideDeleteInterventionWarningUseCaseFactory;
import ch.tus.ain.di.AppModule_ProvideGetBackupPubNubRegisterDataUseCaseFactory;
import ch.tus.ain.di.AppModule_ProvideGetInterventionWarningsUseCaseFactory;
import ch.tus.ain.di.AppModule_ProvideGsonFactory;
import ch.tus.ain.di.AppModule_ProvideIOCoroutineScopeFactory;
import ch.tus.ain.di.AppModule_ProvideInterventionWarningRepositoryFactory;
import ch.tus.ain.di.AppModule_ProvideLoginRepositoryFactory;
import ch.tus.ain.di.AppModule_ProvideMFDRepositoryFactory;
import ch.tus.ain.di.AppModule_ProvideMainDispatcherFactory;
import ch.tus.ain.di.AppModule_ProvideNoticeDataSourceFactory;
import ch.tus.ain.di.AppModule_ProvideObjectRepositoryFactory;
import ch.tus.ain.di.AppModule_ProvideProtocolRepositoryFactory;
import ch.tus.ain.di.AppModule_ProvidePubNubDataSourceFactory;
import ch.tus.ain.di.AppModule_ProvideRetrieveUnOpenedNoticeUseCaseFactory;
import ch.tus.ain.di.AppModule_ProvideRetrofitFactory;
import ch.tus.ain.di.AppModule_ProvideRevisionRepositoryFactory;
import ch.tus.ain.di.AppModule_ProvideRevisionUseCaseFactory;
import ch.tus.ain.di.AppModule_ProvideSaveBackupPubNubRegisterDataUseCaseFactory;
import ch.tus.ain.di.AppModule_ProvideSaveUnOpenedNoticeUseCaseFactory;
import ch.tus.ain.di.AppModule_ProvideTwilioMessageAsyncHandlerFactory;
import ch.tus.ain.di.AppModule_ProvideUserRepositoryFactory;
import ch.tus.ain.di.AppModule_ProvideWaitCreatedCallBroadcastReceiverFactory;
import ch.tus.ain.di.ViewModelComponentModule_ProvideAcknowledgeAlarmRepositoryFactory;
import ch.tus.ain.di.ViewModelComponentModule_ProvideCreateInterventionRepositoryFactory;
import ch.tus.ain.di.ViewModelComponentModule_ProvideInstructionRepositoryFactory;
import ch.tus.ain.di.ViewModelComponentModule_ProvideSignalFlipperingRepositoryFactory;
import ch.tus.ain.di.ViewModelComponentModule_ProvideSignalRepositoryFactory;
import ch.tus.ain.domain.repository.AcknowledgeAlarmRepository;
import ch.tus.ain.domain.repository.AuthRepository;
import ch.tus.ain.domain.repository.CreateInterventionRepository;
import ch.tus.ain.domain.repository.InstructionRepository;
import ch.tus.ain.domain.repository.InterventionWarningRepository;
import ch.tus.ain.domain.repository.MFDRepository;
import ch.tus.ain.domain.repository.NoticeDataSource;
import ch.tus.ain.domain.repository.ObjectRepository;
import ch.tus.ain.domain.repository.ProtocolRepository;
import ch.tus.ain.domain.repository.PubNubDataSource;
import ch.tus.ain.domain.repository.SignalFlipperingRepository;
import ch.tus.ain.domain.repository.SignalRepository;
import ch.tus.ain.domain.repository.UsersRepository;
import ch.tus.ain.domain.repository.conference.ConferenceManager;
import ch.tus.ain.domain.repository.conference.ConferenceRepository;
import ch.tus.ain.domain.repository.conference.ConferenceTracker;
import ch.tus.ain.domain.repository.revision.RevisionRepository;
import ch.tus.ain.domain.usecase.AcknowledgeAlarmUseCase;
import ch.tus.ain.domain.usecase.ActivateEmailByInvitationTokenUseCase;
import ch.tus.ain.domain.usecase.ChangeChannelRemindingUseCase;
import ch.tus.ain.domain.usecase.ChangeLanguageUseCase;
import ch.tus.ain.domain.usecase.ChangePasswordUseCase;
import ch.tus.ain.domain.usecase.CheckRegisterTokenUseCase;
import ch.tus.ain.domain.usecase.ConfirmEmailChannelUseCase;
import ch.tus.ain.domain.usecase.ConfirmPagerChannelUseCase;
import ch.tus.ain.domain.usecase.ConfirmResetPasswordUseCase;
import ch.tus.ain.domain.usecase.ConfirmTokenActivationUseCase;
import ch.tus.ain.domain.usecase.CreateInterventionUseCase;
import ch.tus.ain.domain.usecase.DeleteBadgeUseCase;
import ch.tus.ain.domain.usecase.DeleteInterventionWarningUseCase;
import ch.tus.ain.domain.usecase.DeleteSuppressionUseCase;
import ch.tus.ain.domain.usecase.EditUserUseCase;
import ch.tus.ain.domain.usecase.GetAgbHtmlFileNameUseCase;
import ch.tus.ain.domain.usecase.GetAppBannerUseCase;
import ch.tus.ain.domain.usecase.GetChannelConfigUseCase;
import ch.tus.ain.domain.usecase.GetInterventionWarningsUseCase;
import ch.tus.ain.domain.usecase.GetNoticesInJsonUseCase;
import ch.tus.ain.domain.usecase.GetNoticesUseCase;
import ch.tus.ain.domain.usecase.GetObjectDetailsUseCase;
import ch.tus.ain.domain.usecase.GetObjectDetailsWithOnlyLocationUseCase;
import ch.tus.ain.domain.usecase.GetOtpUseCase;
import ch.tus.ain.domain.usecase.GetSavedDeviceUUIDUseCase;
import ch.tus.ain.domain.usecase.GetSettingUseCase;
import ch.tus.ain.domain.usecase.GetSignalFlipperingUseCase;
import ch.tus.ain.domain.usecase.GetUserAlarmNotifyUserCase;
import ch.tus.ain.domain.usecase.GetUserByIdUseCase;
import ch.tus.ain.domain.usecase.GetUserByInvitationTokenUseCase;
import ch.tus.ain.domain.usecase.GetUserByTokenUseCase;
import ch.tus.ain.domain.usecase.GetUserChannelsUseCase;
import ch.tus.ain.domain.usecase.LoginUseCase;
import ch.tus.ain.domain.usecase.NotMeResetPasswordUseCase;
import ch.tus.ain.domain.usecase.OverridePushNotificationUseCase;
import ch.tus.ain.domain.usecase.RegisterAccountUseCase;
import ch.tus.ain.domain.usecase.ResetPasswordUseCase;
import ch.tus.ain.domain.usecase.SearchObjectsUseCase;
import ch.tus.ain.domain.usecase.SearchProtocolUserCase;
import ch.tus.ain.domain.usecase.StopAlarmUseCase;
import ch.tus.ain.domain.usecase.StoreDeviceTokenUseCase;
import ch.tus.ain.domain.usecase.StoreDeviceUUIDUseCase;
import ch.tus.ain.domain.usecase.StoreNoticeUseCase;
import ch.tus.ain.domain.usecase.SubmitOtpUseCase;
import ch.tus.ain.domain.usecase.SuppressFlipperingUseCase;
import ch.tus.ain.domain.usecase.TerminateTestChannelUseCase;
import ch.tus.ain.domain.usecase.TestChannelUseCase;
import ch.tus.ain.domain.usecase.VerifyUserInfoUseCase;
import ch.tus.ain.domain.usecase.conference.CreateConferenceUseCase;
import ch.tus.ain.domain.usecase.conference.GetConferenceMembersUseCase;
import ch.tus.ain.domain.usecase.conference.JoinConferenceUseCase;
import ch.tus.ain.domain.usecase.newprotocol.GetHistoryDetailUseCase;
import ch.tus.ain.domain.usecase.newprotocol.GetProtocolListUseCase;
import ch.tus.ain.domain.usecase.newprotocol.GetProtocolMuteUseCase;
import ch.tus.ain.domain.usecase.newprotocol.GetProtocolRevisionUseCase;
import ch.tus.ain.domain.usecase.notice.RetrieveUnOpenedNoticeUseCase;
import ch.tus.ain.domain.usecase.notice.SaveUnOpenedNoticeUseCase;
import ch.tus.ain.domain.usecase.pubnub.GetBackupPubNubDataUseCase;
import ch.tus.ain.domain.usecase.pubnub.SaveBackupPubNubDataUseCase;
import ch.tus.ain.domain.usecase.revision.GetObjectRevisionUseCase;
import ch.tus.ain.presentation.MainActivity;
import ch.tus.ain.presentation.agb.AGBFragment;
import ch.tus.ain.presentation.agb.AGBViewModel;
import ch.tus.ain.presentation.agb.AGBViewModel_HiltModules_KeyModule_ProvideFactory;
import ch.tus.ain.presentation.changepassword.ChangePasswordFragment;
import ch.tus.ain.presentation.changepassword.ChangePasswordViewModel;
import ch.tus.ain.presentation.changepassword.ChangePasswordViewModel_HiltModules_KeyModule_ProvideFactory;
import ch.tus.ain.presentation.channelchecker.ChannelCheckerDialogFragment;
import ch.tus.ain.presentation.channelchecker.ChannelCheckerViewModel;
import ch.tus.ain.presentation.channelchecker.ChannelCheckerViewModel_HiltModules_KeyModule_ProvideFactory;
import ch.tus.ain.presentation.code.CodeFragment;
import ch.tus.ain.presentation.code.CodeViewModel;
import ch.tus.ain.presentation.code.CodeViewModel_HiltModules_KeyModule_ProvideFactory;
import ch.tus.ain.presentation.conferencecall.ConferenceCallActivity;
import ch.tus.ain.presentation.conferencecall.ConferenceCallViewModel;
import ch.tus.ain.presentation.conferencecall.ConferenceCallViewModel_HiltModules_KeyModule_ProvideFactory;
import ch.tus.ain.presentation.conferencecall.ConferenceHandler;
import ch.tus.ain.presentation.conferencecall.IncomingCallBroadcastReceiver;
import ch.tus.ain.presentation.conferencecall.IncomingCallBroadcastReceiver_MembersInjector;
import ch.tus.ain.presentation.conferencecall.base.ConferenceBaseActivity_MembersInjector;
import ch.tus.ain.presentation.conferencecall.incomingcall.IncomingCallActivity;
import ch.tus.ain.presentation.conferencecall.incomingcall.IncomingCallViewModel;
import ch.tus.ain.presentation.conferencecall.incomingcall.IncomingCallViewModel_HiltModules_KeyModule_ProvideFactory;
import ch.tus.ain.presentation.confirmemail.ConfirmEmailFragment;
import ch.tus.ain.presentation.confirmemail.ConfirmEmailViewModel;
import ch.tus.ain.presentation.confirmemail.ConfirmEmailViewModel_HiltModules_KeyModule_ProvideFactory;
import ch.tus.ain.presentation.contactconstructor.ContactConstructorActivity;
import ch.tus.ain.presentation.dialogs.channeltests.ChannelTestsDialog;
import ch.tus.ain.presentation.dialogs.channeltests.ChannelTestsDialog_MembersInjector;
import ch.tus.ain.presentation.faq.FAQActivity;
import ch.tus.ain.presentation.home.HomeFragment;
import ch.tus.ain.presentation.home.HomeViewModel;
import ch.tus.ain.presentation.home.HomeViewModel_HiltModules_KeyModule_ProvideFactory;
import ch.tus.ain.presentation.instruction.InstructionActivity;
import ch.tus.ain.presentation.instruction.InstructionViewModel;
import ch.tus.ain.presentation.instruction.InstructionViewModel_HiltModules_KeyModule_ProvideFactory;
import ch.tus.ain.presentation.login.LoginFragment;
import ch.tus.ain.presentation.login.LoginViewModel;
import ch.tus.ain.presentation.login.LoginViewModel_HiltModules_KeyModule_ProvideFactory;
import ch.tus.ain.presentation.multipleflippering.MultipleFlipperingActivity;
import ch.tus.ain.presentation.multipleflippering.MultipleFlipperingViewModel;
import ch.tus.ain.presentation.multipleflippering.MultipleFlipperingViewModel_HiltModules_KeyModule_ProvideFactory;
import ch.tus.ain.presentation.notice.NoticesFragment;
import ch.tus.ain.presentation.notice.NoticesViewModel;
import ch.tus.ain.presentation.notice.NoticesViewModel_HiltModules_KeyModule_ProvideFactory;
import ch.tus.ain.presentation.objectdetails.ObjectDetailsFragment;
import ch.tus.ain.presentation.objectdetails.ObjectDetailsFragment_MembersInjector;
import ch.tus.ain.presentation.objectdetails.ObjectDetailsViewModel;
import ch.tus.ain.presentation.objectdetails.ObjectDetailsViewModel_HiltModules_KeyModule_ProvideFactory;
import ch.tus.ain.presentation.objectdetails.overview.ObjectDetailsOverviewActivity;
import ch.tus.ain.presentation.objectlist.ObjectListFragment;
import ch.tus.ain.presentation.objectlist.ObjectListViewModel;
import ch.tus.ain.presentation.objectlist.ObjectListViewModel_HiltModules_KeyModule_ProvideFactory;
import ch.tus.ain.presentation.profile.ProfileFragment;
import ch.tus.ain.presentation.profile.ProfileViewModel;
import ch.tus.ain.presentation.profile.ProfileViewModel_HiltModules_KeyModule_ProvideFactory;
import ch.tus.ain.presentation.profile.basicprofile.BasicUserProfileActivity;
import ch.tus.ain.presentation.profile.editbasicprofile.EditBasicUserProfileActivity;
import ch.tus.ain.presentation.profile.editbasicprofile.EditBasicUserProfileViewModel;
import ch.tus.ain.presentation.profile.editbasicprofile.EditBasicUserProfileViewModel_HiltModules_KeyModule_ProvideFactory;
import ch.tus.ain.presentation.protocol.ProtocolFragment;
import ch.tus.ain.presentation.protocol.ProtocolViewModel;
import ch.tus.ain.presentation.protocol.ProtocolViewModel_HiltModules_KeyModule_ProvideFactory;
import ch.tus.ain.presentation.protocol.newprotocol.NewProtocolFragment;
import ch.tus.ain.presentation.protocol.newprotocol.NewProtocolViewModel;
import ch.tus.ain.presentation.protocol.newprotocol.NewProtocolViewModel_HiltModules_KeyModule_ProvideFactory;
import ch.tus.ain.presentation.register.RegisterFragment;
import ch.tus.ain.presentation.register.RegisterViewModel;
import ch.tus.ain.presentation.register.RegisterViewModel_HiltModules_KeyModule_ProvideFactory;
import ch.tus.ain.presentation.resetpassword.ResetPasswordFragment;
import ch.tus.ain.presentation.resetpassword.ResetPasswordViewModel;
import ch.tus.ain.presentation.resetpassword.ResetPasswordViewModel_HiltModules_KeyModule_ProvideFactory;
import ch.tus.ain.presentation.setting.SettingFragment;
import ch.tus.ain.presentation.setting.SettingViewModel;
import ch.tus.ain.presentation.setting.SettingViewModel_HiltModules_KeyModule_ProvideFactory;
import ch.tus.ain.presentation.signalinfo.SignalInfoActivity;
import ch.tus.ain.presentation.singleflippering.SingleFlipperingActivity;
import ch.tus.ain.presentation.singleflippering.SingleFlipperingViewModel;
import ch.tus.ain.presentation.singleflippering.SingleFlipperingViewModel_HiltModules_KeyModule_ProvideFactory;
import ch.tus.ain.presentation.splash.SplashScreenActivity;
import ch.tus.ain.services.conference.TwilioMessageAsyncHandler;
import ch.tus.ain.services.fcm.FCMService;
import ch.tus.ain.services.fcm.FCMService_MembersInjector;
import ch.tus.ain.services.pubnub.PubNubService;

import com.google.gson.Gson;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.SetBuilder;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

import retrofit2.Retrofit;

/**
 * Holds no state of its own. The only way in is builder(), and every component class is a private
 * nested type reached through the AndroidApplication_HiltComponents types it extends or
 * implements.
 */
public final class DaggerAndroidApplication_HiltComponents_SingletonC {
  /**
   * The private constructor keeps the outer class from being instantiated, since all work happens
   * through the static builder and the nested classes.
   */
  private DaggerAndroidApplication_HiltComponents_SingletonC() {
  }

  /**
   * Returns a new Builder on each call. Builders share nothing, so a module set on one has no
   * effect on another.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the one module instance the graph needs at construction time. Only
   * applicationContextModule is stored. The other three setters null-check their argument and
   * return the builder unchanged, and the bindings of those modules are reached through static
   * factory calls in the SwitchingProvider cases below, not through instances.
   */
  public static final class Builder {
    /**
     * Stays null until applicationContextModule(...) is called. build() refuses to continue while
     * it is null, and SingletonCImpl later reads the application Context from it whenever a
     * binding needs one.
     */
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder appLocalModule(AppLocalModule appLocalModule) {
      // The null check still runs, so passing null throws NullPointerException even though a
      // non-null argument is discarded. Calling this setter or leaving it out makes no difference
      // to the built graph.
      Preconditions.checkNotNull(appLocalModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder appModule(AppModule appModule) {
      // Same contract as appLocalModule: null is rejected and a non-null module is ignored.
      Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      // A second call replaces the first module. A null argument throws before the field is
      // touched, so an earlier value survives a failed call.
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule(
        HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule) {
      // Same contract as the other deprecated setters: the argument is only checked for null and
      // then dropped.
      Preconditions.checkNotNull(hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule);
      return this;
    }

    public AndroidApplication_HiltComponents.SingletonC build() {
      // Throws IllegalStateException naming ApplicationContextModule when the setter was never
      // called. This stops construction here rather than letting a null reach the database,
      // network handler and conference bindings that read the context later.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      // Each build() creates a separate SingletonCImpl with its own cached singletons. Two builds
      // give two independent graphs, each with its own Gson, Retrofit, AppDatabase and
      // PubNubService.
      return new SingletonCImpl(applicationContextModule);
    }
  }

  /**
   * Builder for the innermost component, a view inside a fragment. It passes the four ancestor
   * components through unchanged and needs only the View from the caller.
   * FragmentCImpl.viewWithFragmentComponentBuilder() creates it.
   */
  private static final class ViewWithFragmentCBuilder implements AndroidApplication_HiltComponents.ViewWithFragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    /**
     * Set by view(...). build() throws IllegalStateException if it was never set, and view(null)
     * throws NullPointerException right away.
     */
    private View view;

    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public AndroidApplication_HiltComponents.ViewWithFragmentC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      // The new component gets the same ancestor objects this builder was created with, so it
      // shares every cached provider of those levels.
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  /**
   * Same pattern as the view-with-fragment builder but rooted at an activity, so no fragment
   * component is involved. ActivityCImpl.viewComponentBuilder() creates a new one on each call.
   */
  private static final class ViewCBuilder implements AndroidApplication_HiltComponents.ViewC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public AndroidApplication_HiltComponents.ViewC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      // Only the ancestor chain and the checked View reach ViewCImpl.
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  /**
   * Created by both ActivityCImpl.getHiltInternalFactoryFactory and
   * ActivityCImpl.getViewModelComponentBuilder, so each call site gets its own builder tied to the
   * same singleton and retained components. The SavedStateHandle and the ViewModelLifecycle are
   * both required, and build() checks them in that order. If both are missing, the error names
   * SavedStateHandle.
   */
  private static final class ViewModelCBuilder implements AndroidApplication_HiltComponents.ViewModelC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      // The handle is null-checked on entry, so a missing handle fails here rather than later in
      // build().
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public AndroidApplication_HiltComponents.ViewModelC build() {
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      // Each build creates a new ViewModelCImpl, and with it a new set of component-scoped
      // repository providers.
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  /**
   * Obtained from ActivityCImpl.fragmentComponentBuilder(). The fragment is the only required
   * input, and the FragmentCImpl it builds reuses the activity's component rather than creating
   * one of its own.
   */
  private static final class FragmentCBuilder implements AndroidApplication_HiltComponents.FragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public AndroidApplication_HiltComponents.FragmentC build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      // The fragment component keeps the activity component it came from, which
      // FragmentCImpl.getHiltInternalFactoryFactory relies on to delegate ViewModel creation.
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  /**
   * Obtained from ActivityRetainedCImpl.activityComponentBuilder(). Every activity component built
   * through it hangs under the same retained component, so all of them see the same cached
   * ActivityRetainedLifecycle.
   */
  private static final class ActivityCBuilder implements AndroidApplication_HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public AndroidApplication_HiltComponents.ActivityC build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      // Builds a new ActivityCImpl on every call. It holds no providers of its own, so all objects
      // it injects come from the singleton level or are made on the spot.
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  /**
   * Needs no input, so build() can be called right away. Each call constructs a new
   * ActivityRetainedCImpl, which creates its own cached lifecycle object.
   */
  private static final class ActivityRetainedCBuilder implements AndroidApplication_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public AndroidApplication_HiltComponents.ActivityRetainedC build() {
      return new ActivityRetainedCImpl(singletonCImpl);
    }
  }

  /**
   * Service components attach directly to the singleton component and skip the retained and
   * activity levels. A service can therefore only receive singleton-scoped objects or objects made
   * fresh at injection time.
   */
  private static final class ServiceCBuilder implements AndroidApplication_HiltComponents.ServiceC.Builder {
    private final SingletonCImpl singletonCImpl;

    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public AndroidApplication_HiltComponents.ServiceC build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
      // The Service is checked for presence but the new component needs only the singleton root
      // for its bindings.
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  /**
   * Stores the full ancestor chain. It declares no bindings or injection methods of its own.
   */
  private static final class ViewWithFragmentCImpl extends AndroidApplication_HiltComponents.ViewWithFragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    private ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;


    }
  }

  /**
   * Activity-level view component. Like the fragment variant, it only records its ancestors.
   */
  private static final class ViewCImpl extends AndroidApplication_HiltComponents.ViewC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    private ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }
  }

  /**
   * Owns the providers for all 23 injectable ViewModels plus five repositories scoped to this
   * component. The ViewModel providers are not wrapped, so each get() builds a new ViewModel with
   * new use cases. The repository providers are wrapped in DoubleCheck, so ViewModels built from
   * the same ViewModelCImpl share one instance of each repository, and separate ViewModelCImpl
   * objects each hold their own.
   */
  private static final class ViewModelCImpl extends AndroidApplication_HiltComponents.ViewModelC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Passed to every SwitchingProvider created in initialize, so their get() calls the helper
     * methods and reads the scoped repository providers of this exact instance.
     */
    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * The provider fields stay null until initialize assigns them during construction. A
     * SwitchingProvider.get() that ran before initialize finished would read a null field.
     */
    private Provider<AGBViewModel> aGBViewModelProvider;

    private Provider<ChangePasswordViewModel> changePasswordViewModelProvider;

    private Provider<ChannelCheckerViewModel> channelCheckerViewModelProvider;

    private Provider<CodeViewModel> codeViewModelProvider;

    private Provider<ConferenceCallViewModel> conferenceCallViewModelProvider;

    private Provider<ConfirmEmailViewModel> confirmEmailViewModelProvider;

    private Provider<EditBasicUserProfileViewModel> editBasicUserProfileViewModelProvider;

    /**
     * Within this component, its only consumer is HomeViewModel, through
     * getSignalFlipperingUseCase. It is cached per component by DoubleCheck in initialize.
     */
    private Provider<SignalFlipperingRepository> provideSignalFlipperingRepositoryProvider;

    private Provider<HomeViewModel> homeViewModelProvider;

    private Provider<IncomingCallViewModel> incomingCallViewModelProvider;

    /**
     * Reached only through stopAlarmUseCase, which only InstructionViewModel (case 10) calls.
     */
    private Provider<InstructionRepository> provideInstructionRepositoryProvider;

    private Provider<InstructionViewModel> instructionViewModelProvider;

    private Provider<LoginViewModel> loginViewModelProvider;

    /**
     * Shared by suppressFlipperingUseCase and deleteSuppressionUseCase.
     * MultipleFlipperingViewModel uses the first, SingleFlipperingViewModel uses both, and because
     * the provider is cached, both use cases inside one SingleFlipperingViewModel work against the
     * same repository object.
     */
    private Provider<SignalRepository> provideSignalRepositoryProvider;

    private Provider<MultipleFlipperingViewModel> multipleFlipperingViewModelProvider;

    private Provider<NewProtocolViewModel> newProtocolViewModelProvider;

    private Provider<NoticesViewModel> noticesViewModelProvider;

    /**
     * This field and provideCreateInterventionRepositoryProvider are consumed only by
     * ObjectDetailsViewModel, through acknowledgeAlarmUseCase and createInterventionUseCase.
     */
    private Provider<AcknowledgeAlarmRepository> provideAcknowledgeAlarmRepositoryProvider;

    private Provider<CreateInterventionRepository> provideCreateInterventionRepositoryProvider;

    private Provider<ObjectDetailsViewModel> objectDetailsViewModelProvider;

    private Provider<ObjectListViewModel> objectListViewModelProvider;

    private Provider<ProfileViewModel> profileViewModelProvider;

    private Provider<ProtocolViewModel> protocolViewModelProvider;

    private Provider<RegisterViewModel> registerViewModelProvider;

    private Provider<ResetPasswordViewModel> resetPasswordViewModelProvider;

    private Provider<SettingViewModel> settingViewModelProvider;

    private Provider<SingleFlipperingViewModel> singleFlipperingViewModelProvider;

    private Provider<UnOpenedNoticeViewModel> unOpenedNoticeViewModelProvider;

    /**
     * The ancestor fields are assigned before initialize runs because initialize hands
     * this.singletonCImpl and this.activityRetainedCImpl to each SwitchingProvider. Reversing the
     * order would give every provider null ancestors and make any later get() throw.
     */
    private ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;

      initialize(savedStateHandleParam, viewModelLifecycleParam);

    }

    /**
     * Each helper builds a new use case on every call around a provider's get(). Singleton
     * providers return the one app-wide repository, so the use case objects differ while the
     * repository behind them is shared. For example, CodeViewModel and ChangePasswordViewModel
     * each receive their own ChangePasswordUseCase, and both wrap the same UsersRepository.
     */
    private ChangePasswordUseCase changePasswordUseCase() {
      return new ChangePasswordUseCase(singletonCImpl.provideUserRepositoryProvider.get());
    }

    private ChangeChannelRemindingUseCase changeChannelRemindingUseCase() {
      return new ChangeChannelRemindingUseCase(singletonCImpl.provideUserRepositoryProvider.get());
    }

    /**
     * GetOtpUseCase, SubmitOtpUseCase, LoginUseCase and the password-reset use cases all wrap the
     * singleton AuthRepository held in provideLoginRepositoryProvider, whose name does not match
     * its type.
     */
    private GetOtpUseCase getOtpUseCase() {
      return new GetOtpUseCase(singletonCImpl.provideLoginRepositoryProvider.get());
    }

    private SubmitOtpUseCase submitOtpUseCase() {
      return new SubmitOtpUseCase(singletonCImpl.provideLoginRepositoryProvider.get());
    }

    private LoginUseCase loginUseCase() {
      return new LoginUseCase(singletonCImpl.provideLoginRepositoryProvider.get());
    }

    /**
     * ConferenceCallViewModel and ObjectDetailsViewModel both call this helper and
     * joinConferenceUseCase. Each ViewModel therefore gets separate use case objects over the one
     * singleton ConferenceRepository.
     */
    private GetConferenceMembersUseCase getConferenceMembersUseCase() {
      return new GetConferenceMembersUseCase(singletonCImpl.provideConferenceRepositoryProvider.get());
    }

    private JoinConferenceUseCase joinConferenceUseCase() {
      return new JoinConferenceUseCase(singletonCImpl.provideConferenceRepositoryProvider.get());
    }

    private ConfirmEmailChannelUseCase confirmEmailChannelUseCase() {
      return new ConfirmEmailChannelUseCase(singletonCImpl.provideUserRepositoryProvider.get());
    }

    private GetSettingUseCase getSettingUseCase() {
      return new GetSettingUseCase(singletonCImpl.provideUserRepositoryProvider.get());
    }

    /**
     * Unlike the user-repository helpers, this one reads the component-scoped provider of this
     * ViewModelCImpl rather than a singleton one. The repository behind it lives only as long as
     * this component.
     */
    private GetSignalFlipperingUseCase getSignalFlipperingUseCase() {
      return new GetSignalFlipperingUseCase(provideSignalFlipperingRepositoryProvider.get());
    }

    private GetUserByIdUseCase getUserByIdUseCase() {
      // Gson comes from the singleton provider. Every user-lookup use case (by id, by invitation
      // token, by token) parses with the one Gson built by AppModule_ProvideGsonFactory.
      return new GetUserByIdUseCase(singletonCImpl.provideUserRepositoryProvider.get(), singletonCImpl.provideGsonProvider.get());
    }

    private GetUserAlarmNotifyUserCase getUserAlarmNotifyUserCase() {
      return new GetUserAlarmNotifyUserCase(singletonCImpl.provideUserRepositoryProvider.get());
    }

    private StopAlarmUseCase stopAlarmUseCase() {
      return new StopAlarmUseCase(provideInstructionRepositoryProvider.get());
    }

    /**
     * Both reset-password helpers use AuthRepository even though LoginViewModel also receives
     * user-repository use cases next to them.
     */
    private ConfirmResetPasswordUseCase confirmResetPasswordUseCase() {
      return new ConfirmResetPasswordUseCase(singletonCImpl.provideLoginRepositoryProvider.get());
    }

    private NotMeResetPasswordUseCase notMeResetPasswordUseCase() {
      return new NotMeResetPasswordUseCase(singletonCImpl.provideLoginRepositoryProvider.get());
    }

    private ConfirmTokenActivationUseCase confirmTokenActivationUseCase() {
      return new ConfirmTokenActivationUseCase(singletonCImpl.provideUserRepositoryProvider.get());
    }

    private GetUserByInvitationTokenUseCase getUserByInvitationTokenUseCase() {
      return new GetUserByInvitationTokenUseCase(singletonCImpl.provideUserRepositoryProvider.get(), singletonCImpl.provideGsonProvider.get());
    }

    private ActivateEmailByInvitationTokenUseCase activateEmailByInvitationTokenUseCase() {
      return new ActivateEmailByInvitationTokenUseCase(singletonCImpl.provideUserRepositoryProvider.get());
    }

    private ChangeLanguageUseCase changeLanguageUseCase() {
      return new ChangeLanguageUseCase(singletonCImpl.provideUserRepositoryProvider.get());
    }

    private VerifyUserInfoUseCase verifyUserInfoUseCase() {
      return new VerifyUserInfoUseCase(singletonCImpl.provideUserRepositoryProvider.get());
    }

    private SuppressFlipperingUseCase suppressFlipperingUseCase() {
      return new SuppressFlipperingUseCase(provideSignalRepositoryProvider.get());
    }

    /**
     * The four new-protocol use cases (list, history detail, mute, revision) and
     * searchProtocolUserCase all wrap the same singleton ProtocolRepository.
     */
    private GetProtocolListUseCase getProtocolListUseCase() {
      return new GetProtocolListUseCase(singletonCImpl.provideProtocolRepositoryProvider.get());
    }

    private GetHistoryDetailUseCase getHistoryDetailUseCase() {
      return new GetHistoryDetailUseCase(singletonCImpl.provideProtocolRepositoryProvider.get());
    }

    private GetProtocolMuteUseCase getProtocolMuteUseCase() {
      return new GetProtocolMuteUseCase(singletonCImpl.provideProtocolRepositoryProvider.get());
    }

    private GetProtocolRevisionUseCase getProtocolRevisionUseCase() {
      return new GetProtocolRevisionUseCase(singletonCImpl.provideProtocolRepositoryProvider.get());
    }

    /**
     * Both notice use cases read the singleton NoticeDataSource, whose chain of providers ends in
     * the AppDatabase built from the application context.
     */
    private GetNoticesUseCase getNoticesUseCase() {
      return new GetNoticesUseCase(singletonCImpl.provideNoticeDataSourceProvider.get());
    }

    private GetNoticesInJsonUseCase getNoticesInJsonUseCase() {
      return new GetNoticesInJsonUseCase(singletonCImpl.provideNoticeDataSourceProvider.get());
    }

    private GetObjectDetailsUseCase getObjectDetailsUseCase() {
      return new GetObjectDetailsUseCase(singletonCImpl.provideObjectRepositoryProvider.get());
    }

    /**
     * Reads the DoubleCheck-wrapped provider of this component. The first call runs case 18, which
     * builds the repository from the singleton Retrofit and NetworkHandler, and later calls in the
     * same component reuse it.
     */
    private AcknowledgeAlarmUseCase acknowledgeAlarmUseCase() {
      return new AcknowledgeAlarmUseCase(provideAcknowledgeAlarmRepositoryProvider.get());
    }

    private CreateInterventionUseCase createInterventionUseCase() {
      return new CreateInterventionUseCase(provideCreateInterventionRepositoryProvider.get());
    }

    private CreateConferenceUseCase createConferenceUseCase() {
      return new CreateConferenceUseCase(singletonCImpl.provideConferenceRepositoryProvider.get());
    }

    private SearchObjectsUseCase searchObjectsUseCase() {
      return new SearchObjectsUseCase(singletonCImpl.provideObjectRepositoryProvider.get());
    }

    private DeleteBadgeUseCase deleteBadgeUseCase() {
      return new DeleteBadgeUseCase(singletonCImpl.provideUserRepositoryProvider.get());
    }

    private EditUserUseCase editUserUseCase() {
      return new EditUserUseCase(singletonCImpl.provideUserRepositoryProvider.get());
    }

    private SearchProtocolUserCase searchProtocolUserCase() {
      return new SearchProtocolUserCase(singletonCImpl.provideProtocolRepositoryProvider.get());
    }

    /**
     * Of RegisterViewModel's three use cases, this one goes through AuthRepository while the other
     * two go through UsersRepository, and getUserByTokenUseCase also takes Gson.
     */
    private CheckRegisterTokenUseCase checkRegisterTokenUseCase() {
      return new CheckRegisterTokenUseCase(singletonCImpl.provideLoginRepositoryProvider.get());
    }

    private GetUserByTokenUseCase getUserByTokenUseCase() {
      return new GetUserByTokenUseCase(singletonCImpl.provideUserRepositoryProvider.get(), singletonCImpl.provideGsonProvider.get());
    }

    private RegisterAccountUseCase registerAccountUseCase() {
      return new RegisterAccountUseCase(singletonCImpl.provideUserRepositoryProvider.get());
    }

    private ResetPasswordUseCase resetPasswordUseCase() {
      return new ResetPasswordUseCase(singletonCImpl.provideLoginRepositoryProvider.get());
    }

    private OverridePushNotificationUseCase overridePushNotificationUseCase() {
      return new OverridePushNotificationUseCase(singletonCImpl.provideUserRepositoryProvider.get());
    }

    /**
     * testChannelUseCase, terminateTestChannelUseCase, confirmPagerChannelUseCase,
     * getUserChannelsUseCase and getSettingUseCase also exist in FragmentCImpl. The two copies
     * build independent instances, so a ChannelTestsDialog and a SettingViewModel never share use
     * case objects, only the repository.
     */
    private TestChannelUseCase testChannelUseCase() {
      return new TestChannelUseCase(singletonCImpl.provideUserRepositoryProvider.get());
    }

    private TerminateTestChannelUseCase terminateTestChannelUseCase() {
      return new TerminateTestChannelUseCase(singletonCImpl.provideUserRepositoryProvider.get());
    }

    private ConfirmPagerChannelUseCase confirmPagerChannelUseCase() {
      return new ConfirmPagerChannelUseCase(singletonCImpl.provideUserRepositoryProvider.get());
    }

    private GetUserChannelsUseCase getUserChannelsUseCase() {
      return new GetUserChannelsUseCase(singletonCImpl.provideUserRepositoryProvider.get());
    }

    private GetObjectDetailsWithOnlyLocationUseCase getObjectDetailsWithOnlyLocationUseCase() {
      return new GetObjectDetailsWithOnlyLocationUseCase(singletonCImpl.provideObjectRepositoryProvider.get());
    }

    /**
     * Uses the same cached SignalRepository as suppressFlipperingUseCase within this component.
     */
    private DeleteSuppressionUseCase deleteSuppressionUseCase() {
      return new DeleteSuppressionUseCase(provideSignalRepositoryProvider.get());
    }

    /**
     * Assigns each provider field a SwitchingProvider whose id picks the matching case in
     * SwitchingProvider.get. Assignment order is not dependency order: providers read sibling
     * fields only when get() runs, so every field only has to be set before the constructor
     * returns. Ids do not follow field order. For example, id 8 (the signal flippering repository)
     * is assigned before id 7 (HomeViewModel). An id that disagrees with its case label causes a
     * ClassCastException at the use site or an AssertionError.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      this.aGBViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.changePasswordViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.channelCheckerViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.codeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.conferenceCallViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.confirmEmailViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.editBasicUserProfileViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
      // DoubleCheck.provider memoizes the first result in a thread-safe way, which makes this
      // repository a single instance per component. The unwrapped SwitchingProvider lines around
      // it produce a new ViewModel on every get().
      this.provideSignalFlipperingRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8));
      this.homeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.incomingCallViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
      this.provideInstructionRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11));
      this.instructionViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
      this.loginViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12);
      this.provideSignalRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 14));
      this.multipleFlipperingViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13);
      this.newProtocolViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 15);
      this.noticesViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 16);
      // This provider and the next are the two scoped repositories that ObjectDetailsViewModel (id
      // 17) pulls in. Both are set before any get() runs.
      this.provideAcknowledgeAlarmRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 18));
      this.provideCreateInterventionRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 19));
      this.objectDetailsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 17);
      this.objectListViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 20);
      this.profileViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 21);
      this.protocolViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 22);
      this.registerViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 23);
      this.resetPasswordViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 24);
      this.settingViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 25);
      this.singleFlipperingViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 26);
      this.unOpenedNoticeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 27);
    }

    /**
     * Maps each ViewModel's fully qualified class name to its provider. The raw Provider casts let
     * providers typed for concrete ViewModels sit in a map of Provider<ViewModel>. The presize of
     * 23 matches the 23 put calls, and the map is rebuilt on each call around the same provider
     * fields. A ViewModel added to getViewModelKeys without an entry here would find no provider
     * under its name.
     */
    @Override
    public Map<String, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
      return MapBuilder.<String, javax.inject.Provider<ViewModel>>newMapBuilder(23).put("ch.tus.ain.presentation.agb.AGBViewModel", ((Provider) aGBViewModelProvider)).put("ch.tus.ain.presentation.changepassword.ChangePasswordViewModel", ((Provider) changePasswordViewModelProvider)).put("ch.tus.ain.presentation.channelchecker.ChannelCheckerViewModel", ((Provider) channelCheckerViewModelProvider)).put("ch.tus.ain.presentation.code.CodeViewModel", ((Provider) codeViewModelProvider)).put("ch.tus.ain.presentation.conferencecall.ConferenceCallViewModel", ((Provider) conferenceCallViewModelProvider)).put("ch.tus.ain.presentation.confirmemail.ConfirmEmailViewModel", ((Provider) confirmEmailViewModelProvider)).put("ch.tus.ain.presentation.profile.editbasicprofile.EditBasicUserProfileViewModel", ((Provider) editBasicUserProfileViewModelProvider)).put("ch.tus.ain.presentation.home.HomeViewModel", ((Provider) homeViewModelProvider)).put("ch.tus.ain.presentation.conferencecall.incomingcall.IncomingCallViewModel", ((Provider) incomingCallViewModelProvider)).put("ch.tus.ain.presentation.instruction.InstructionViewModel", ((Provider) instructionViewModelProvider)).put("ch.tus.ain.presentation.login.LoginViewModel", ((Provider) loginViewModelProvider)).put("ch.tus.ain.presentation.multipleflippering.MultipleFlipperingViewModel", ((Provider) multipleFlipperingViewModelProvider)).put("ch.tus.ain.presentation.protocol.newprotocol.NewProtocolViewModel", ((Provider) newProtocolViewModelProvider)).put("ch.tus.ain.presentation.notice.NoticesViewModel", ((Provider) noticesViewModelProvider)).put("ch.tus.ain.presentation.objectdetails.ObjectDetailsViewModel", ((Provider) objectDetailsViewModelProvider)).put("ch.tus.ain.presentation.objectlist.ObjectListViewModel", ((Provider) objectListViewModelProvider)).put("ch.tus.ain.presentation.profile.ProfileViewModel", ((Provider) profileViewModelProvider)).put("ch.tus.ain.presentation.protocol.ProtocolViewModel", ((Provider) protocolViewModelProvider)).put("ch.tus.ain.presentation.register.RegisterViewModel", ((Provider) registerViewModelProvider)).put("ch.tus.ain.presentation.resetpassword.ResetPasswordViewModel", ((Provider) resetPasswordViewModelProvider)).put("ch.tus.ain.presentation.setting.SettingViewModel", ((Provider) settingViewModelProvider)).put("ch.tus.ain.presentation.singleflippering.SingleFlipperingViewModel", ((Provider) singleFlipperingViewModelProvider)).put("ch.tus.ain.data.viewmodel.UnOpenedNoticeViewModel", ((Provider) unOpenedNoticeViewModelProvider)).build();
    }

    /**
     * One class stands in for 28 separate provider types. The id fixed at construction selects a
     * case in get(), and the three component references let each case reach singleton bindings
     * plus this ViewModelCImpl's helpers and scoped providers.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      /**
       * Ranges from 0 to 27, matching the cases below. Any other value reaches the default branch
       * and throws AssertionError carrying the id.
       */
      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Every call runs the chosen construction again, and caching comes only from the
        // DoubleCheck wrapper applied in initialize. The unchecked cast to T holds only because
        // initialize pairs each id with a field of the matching type.
        switch (id) {
          case 0: // ch.tus.ain.presentation.agb.AGBViewModel 
          // The AGB use case has no dependencies and is built inline rather than through a helper.
          return (T) new AGBViewModel(new GetAgbHtmlFileNameUseCase());

          case 1: // ch.tus.ain.presentation.changepassword.ChangePasswordViewModel 
          return (T) new ChangePasswordViewModel(viewModelCImpl.changePasswordUseCase());

          case 2: // ch.tus.ain.presentation.channelchecker.ChannelCheckerViewModel 
          // GetChannelConfigUseCase is built inline with no arguments, while the reminder use case
          // goes through the user-repository helper.
          return (T) new ChannelCheckerViewModel(new GetChannelConfigUseCase(), viewModelCImpl.changeChannelRemindingUseCase());

          case 3: // ch.tus.ain.presentation.code.CodeViewModel 
          // The two OTP use cases share AuthRepository, and the third, the same change-password
          // use case ChangePasswordViewModel uses, wraps UsersRepository.
          return (T) new CodeViewModel(viewModelCImpl.getOtpUseCase(), viewModelCImpl.submitOtpUseCase(), viewModelCImpl.changePasswordUseCase());

          case 4: // ch.tus.ain.presentation.conferencecall.ConferenceCallViewModel 
          // Mixes singletons (conference manager, tracker and handler, and the PubNub backup
          // reader) with new use cases. It receives the same ConferenceManager and
          // ConferenceTracker objects as IncomingCallViewModel, IncomingCallBroadcastReceiver and
          // TwilioMessageAsyncHandler. The activities share the tracker and handler with it.
          return (T) new ConferenceCallViewModel(singletonCImpl.provideConferenceManagerProvider.get(), singletonCImpl.provideConferenceTrackerProvider.get(), singletonCImpl.provideConferenceHandlerProvider.get(), viewModelCImpl.loginUseCase(), viewModelCImpl.getConferenceMembersUseCase(), singletonCImpl.provideGetBackupPubNubRegisterDataUseCaseProvider.get(), viewModelCImpl.joinConferenceUseCase());

          case 5: // ch.tus.ain.presentation.confirmemail.ConfirmEmailViewModel 
          return (T) new ConfirmEmailViewModel(viewModelCImpl.confirmEmailChannelUseCase());

          case 6: // ch.tus.ain.presentation.profile.editbasicprofile.EditBasicUserProfileViewModel 
          return (T) new EditBasicUserProfileViewModel(viewModelCImpl.getSettingUseCase());

          case 7: // ch.tus.ain.presentation.home.HomeViewModel 
          // The first build in a component also runs case 8 for the scoped repository. A second
          // get() of this provider in the same component reuses that repository but creates a new
          // HomeViewModel.
          return (T) new HomeViewModel(viewModelCImpl.getSignalFlipperingUseCase(), viewModelCImpl.getUserByIdUseCase(), viewModelCImpl.getUserAlarmNotifyUserCase());

          case 8: // ch.tus.ain.domain.repository.SignalFlipperingRepository 
          // Built by a static module method from the singleton Retrofit and NetworkHandler. Id 8
          // is only ever created inside DoubleCheck, so this case runs at most once per
          // ViewModelCImpl.
          return (T) ViewModelComponentModule_ProvideSignalFlipperingRepositoryFactory.provideSignalFlipperingRepository(singletonCImpl.provideRetrofitProvider.get(), singletonCImpl.networkHandlerProvider.get());

          case 9: // ch.tus.ain.presentation.conferencecall.incomingcall.IncomingCallViewModel 
          // Needs only the two conference singletons and no use cases.
          return (T) new IncomingCallViewModel(singletonCImpl.provideConferenceManagerProvider.get(), singletonCImpl.provideConferenceTrackerProvider.get());

          case 10: // ch.tus.ain.presentation.instruction.InstructionViewModel 
          return (T) new InstructionViewModel(viewModelCImpl.stopAlarmUseCase());

          case 11: // ch.tus.ain.domain.repository.InstructionRepository 
          // Same pattern as case 8: a static module call over Retrofit and NetworkHandler, run at
          // most once per component through the wrapped provider.
          return (T) ViewModelComponentModule_ProvideInstructionRepositoryFactory.provideInstructionRepository(singletonCImpl.provideRetrofitProvider.get(), singletonCImpl.networkHandlerProvider.get());

          case 12: // ch.tus.ain.presentation.login.LoginViewModel 
          // Takes eight use cases: three over AuthRepository (login, confirm reset, not-me reset)
          // and five over UsersRepository. The invitation-token lookup among them also takes the
          // shared Gson.
          return (T) new LoginViewModel(viewModelCImpl.loginUseCase(), viewModelCImpl.confirmResetPasswordUseCase(), viewModelCImpl.notMeResetPasswordUseCase(), viewModelCImpl.confirmTokenActivationUseCase(), viewModelCImpl.getUserByInvitationTokenUseCase(), viewModelCImpl.activateEmailByInvitationTokenUseCase(), viewModelCImpl.changeLanguageUseCase(), viewModelCImpl.verifyUserInfoUseCase());

          case 13: // ch.tus.ain.presentation.multipleflippering.MultipleFlipperingViewModel 
          return (T) new MultipleFlipperingViewModel(viewModelCImpl.suppressFlipperingUseCase());

          case 14: // ch.tus.ain.domain.repository.SignalRepository 
          // The only construction path for SignalRepository in this component. Its cached result
          // backs both the suppress and the delete-suppression use cases.
          return (T) ViewModelComponentModule_ProvideSignalRepositoryFactory.provideSignalRepository(singletonCImpl.provideRetrofitProvider.get(), singletonCImpl.networkHandlerProvider.get());

          case 15: // ch.tus.ain.presentation.protocol.newprotocol.NewProtocolViewModel 
          // All four use cases wrap the one singleton ProtocolRepository.
          return (T) new NewProtocolViewModel(viewModelCImpl.getProtocolListUseCase(), viewModelCImpl.getHistoryDetailUseCase(), viewModelCImpl.getProtocolMuteUseCase(), viewModelCImpl.getProtocolRevisionUseCase());

          case 16: // ch.tus.ain.presentation.notice.NoticesViewModel 
          // Both use cases read the same singleton NoticeDataSource, one returning notices and the
          // other returning them in JSON form.
          return (T) new NoticesViewModel(viewModelCImpl.getNoticesUseCase(), viewModelCImpl.getNoticesInJsonUseCase());

          case 17: // ch.tus.ain.presentation.objectdetails.ObjectDetailsViewModel 
          // The widest constructor here, with nine arguments drawing on both scopes. It takes two
          // repositories cached in this component (acknowledge alarm, id 18, and create
          // intervention, id 19), and singleton use cases for deleting intervention warnings and
          // for object revisions. It also takes the singleton ConferenceTracker and new object and
          // conference use cases. Its first get() in a component therefore also runs cases 18 and
          // 19.
          return (T) new ObjectDetailsViewModel(viewModelCImpl.getObjectDetailsUseCase(), viewModelCImpl.acknowledgeAlarmUseCase(), viewModelCImpl.createInterventionUseCase(), singletonCImpl.provideDeleteInterventionWarningUseCaseProvider.get(), viewModelCImpl.createConferenceUseCase(), viewModelCImpl.joinConferenceUseCase(), viewModelCImpl.getConferenceMembersUseCase(), singletonCImpl.provideConferenceTrackerProvider.get(), singletonCImpl.provideRevisionUseCaseProvider.get());

          case 18: // ch.tus.ain.domain.repository.AcknowledgeAlarmRepository 
          // Runs at most once per component. Like the other scoped repositories, it is built from
          // the singleton Retrofit and NetworkHandler.
          return (T) ViewModelComponentModule_ProvideAcknowledgeAlarmRepositoryFactory.provideAcknowledgeAlarmRepository(singletonCImpl.provideRetrofitProvider.get(), singletonCImpl.networkHandlerProvider.get());

          case 19: // ch.tus.ain.domain.repository.CreateInterventionRepository 
          return (T) ViewModelComponentModule_ProvideCreateInterventionRepositoryFactory.provideCreateInterventionRepository(singletonCImpl.provideRetrofitProvider.get(), singletonCImpl.networkHandlerProvider.get());

          case 20: // ch.tus.ain.presentation.objectlist.ObjectListViewModel 
          // Object search uses ObjectRepository, while badge deletion goes through
          // UsersRepository.
          return (T) new ObjectListViewModel(viewModelCImpl.searchObjectsUseCase(), viewModelCImpl.deleteBadgeUseCase());

          case 21: // ch.tus.ain.presentation.profile.ProfileViewModel 
          return (T) new ProfileViewModel(viewModelCImpl.editUserUseCase());

          case 22: // ch.tus.ain.presentation.protocol.ProtocolViewModel 
          // The protocol search use case wraps the singleton ProtocolRepository like the
          // new-protocol ones.
          return (T) new ProtocolViewModel(viewModelCImpl.searchProtocolUserCase());

          case 23: // ch.tus.ain.presentation.register.RegisterViewModel 
          // The token check goes through AuthRepository, while the user lookup and registration
          // use UsersRepository.
          return (T) new RegisterViewModel(viewModelCImpl.checkRegisterTokenUseCase(), viewModelCImpl.getUserByTokenUseCase(), viewModelCImpl.registerAccountUseCase());

          case 24: // ch.tus.ain.presentation.resetpassword.ResetPasswordViewModel 
          return (T) new ResetPasswordViewModel(viewModelCImpl.resetPasswordUseCase());

          case 25: // ch.tus.ain.presentation.setting.SettingViewModel 
          // All six use cases wrap the one UsersRepository, though each is a new object per
          // SettingViewModel.
          return (T) new SettingViewModel(viewModelCImpl.getSettingUseCase(), viewModelCImpl.overridePushNotificationUseCase(), viewModelCImpl.testChannelUseCase(), viewModelCImpl.terminateTestChannelUseCase(), viewModelCImpl.confirmPagerChannelUseCase(), viewModelCImpl.getUserChannelsUseCase());

          case 26: // ch.tus.ain.presentation.singleflippering.SingleFlipperingViewModel 
          // The suppress and delete-suppression use cases share the cached SignalRepository (id
          // 14). A MultipleFlipperingViewModel built from a different ViewModelCImpl gets its own
          // repository.
          return (T) new SingleFlipperingViewModel(viewModelCImpl.getObjectDetailsWithOnlyLocationUseCase(), viewModelCImpl.suppressFlipperingUseCase(), viewModelCImpl.deleteSuppressionUseCase());

          case 27: // ch.tus.ain.data.viewmodel.UnOpenedNoticeViewModel 
          // Its use cases come from helpers on the singleton component, which call static
          // AppModule methods with the shared Gson each time. They are not cached, so every
          // UnOpenedNoticeViewModel gets new ones.
          return (T) new UnOpenedNoticeViewModel(singletonCImpl.saveUnOpenedNoticeUseCase(), singletonCImpl.retrieveUnOpenedNoticeUseCase());

          // Reached only if initialize passes an id outside 0 to 27.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Fragment component. It delegates ViewModel creation to its activity component and
   * field-injects two types, ChannelTestsDialog and ObjectDetailsFragment. The other fifteen
   * inject methods are empty, so those fragments receive no fields from this component.
   */
  private static final class FragmentCImpl extends AndroidApplication_HiltComponents.FragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl = this;

    private FragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Returns the activity's factory-factory, so fragments and their activity resolve ViewModels
      // against the same key set. Each call still creates a new factory-factory and a new
      // ViewModelCBuilder inside ActivityCImpl.
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      // Passes this fragment component down, so views created under it can reach the fragment,
      // activity, retained and singleton levels.
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }

    /**
     * Mirror the ViewModelCImpl helpers of the same names and are used by the ChannelTestsDialog
     * injection below. Each call makes a new use case over the singleton UsersRepository.
     */
    private GetSettingUseCase getSettingUseCase() {
      return new GetSettingUseCase(singletonCImpl.provideUserRepositoryProvider.get());
    }

    private TestChannelUseCase testChannelUseCase() {
      return new TestChannelUseCase(singletonCImpl.provideUserRepositoryProvider.get());
    }

    private TerminateTestChannelUseCase terminateTestChannelUseCase() {
      return new TerminateTestChannelUseCase(singletonCImpl.provideUserRepositoryProvider.get());
    }

    private ConfirmPagerChannelUseCase confirmPagerChannelUseCase() {
      return new ConfirmPagerChannelUseCase(singletonCImpl.provideUserRepositoryProvider.get());
    }

    private GetUserChannelsUseCase getUserChannelsUseCase() {
      return new GetUserChannelsUseCase(singletonCImpl.provideUserRepositoryProvider.get());
    }

    /**
     * No fields are set for this fragment type. The call still satisfies the FragmentC contract,
     * and the fragment can obtain ViewModels through the factory from
     * getHiltInternalFactoryFactory.
     */
    @Override
    public void injectAGBFragment(AGBFragment aGBFragment) {
    }

    @Override
    public void injectChangePasswordFragment(ChangePasswordFragment changePasswordFragment) {
    }

    @Override
    public void injectChannelCheckerDialogFragment(
        ChannelCheckerDialogFragment channelCheckerDialogFragment) {
    }

    @Override
    public void injectCodeFragment(CodeFragment codeFragment) {
    }

    @Override
    public void injectConfirmEmailFragment(ConfirmEmailFragment confirmEmailFragment) {
    }

    @Override
    public void injectHomeFragment(HomeFragment homeFragment) {
    }

    @Override
    public void injectLoginFragment(LoginFragment loginFragment) {
    }

    @Override
    public void injectNewProtocolFragment(NewProtocolFragment newProtocolFragment) {
    }

    @Override
    public void injectNoticesFragment(NoticesFragment noticesFragment) {
    }

    @Override
    public void injectObjectListFragment(ObjectListFragment objectListFragment) {
    }

    @Override
    public void injectProfileFragment(ProfileFragment profileFragment) {
    }

    @Override
    public void injectProtocolFragment(ProtocolFragment protocolFragment) {
    }

    @Override
    public void injectRegisterFragment(RegisterFragment registerFragment) {
    }

    @Override
    public void injectResetPasswordFragment(ResetPasswordFragment resetPasswordFragment) {
    }

    @Override
    public void injectSettingFragment(SettingFragment settingFragment) {
    }

    @Override
    public void injectChannelTestsDialog(ChannelTestsDialog channelTestsDialog) {
      // Forwards to a private helper that sets the fields and returns the instance. The public
      // method returns void as the FragmentC type declares.
      injectChannelTestsDialog2(channelTestsDialog);
    }

    @Override
    public void injectObjectDetailsFragment(ObjectDetailsFragment objectDetailsFragment) {
      injectObjectDetailsFragment2(objectDetailsFragment);
    }

    /**
     * Sets five use case fields on the dialog, each a new object over the singleton
     * UsersRepository. A dialog injected twice gets a second set of use cases rather than reusing
     * the first.
     */
    private ChannelTestsDialog injectChannelTestsDialog2(ChannelTestsDialog instance) {
      ChannelTestsDialog_MembersInjector.injectGetSettingUseCase(instance, getSettingUseCase());
      ChannelTestsDialog_MembersInjector.injectTestChannelUseCase(instance, testChannelUseCase());
      ChannelTestsDialog_MembersInjector.injectTerminateTestChannelUseCase(instance, terminateTestChannelUseCase());
      ChannelTestsDialog_MembersInjector.injectConfirmPagerChannelUseCase(instance, confirmPagerChannelUseCase());
      ChannelTestsDialog_MembersInjector.injectGetUserChannelsUseCase(instance, getUserChannelsUseCase());
      return instance;
    }

    private ObjectDetailsFragment injectObjectDetailsFragment2(ObjectDetailsFragment instance) {
      // The receiver comes from a direct static AppModule call on each injection and is not held
      // by any provider in this component.
      ObjectDetailsFragment_MembersInjector.injectWaitCreatedCallBroadcastReceiver(instance, AppModule_ProvideWaitCreatedCallBroadcastReceiverFactory.provideWaitCreatedCallBroadcastReceiver());
      return instance;
    }
  }

  /**
   * Activity component. It supplies the ViewModel key set and builders, creates fragment and view
   * sub-components, and field-injects thirteen activity types. Each activity gets the singleton
   * PubNubService, ConferenceHandler and ConferenceTracker through BaseActivity's injector. The
   * two conference-call activities also receive a CancelledCallBroadcastReceiver.
   */
  private static final class ActivityCImpl extends AndroidApplication_HiltComponents.ActivityC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl = this;

    private ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Pairs the allowed ViewModel keys with a new ViewModelCBuilder. The builder is how a
      // ViewModelCImpl, and with it getHiltViewModelMap, is reached. Nothing is cached here, so
      // each call yields a new factory-factory and builder.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    @Override
    public Set<String> getViewModelKeys() {
      // Builds a set of 23 keys, one per ViewModel provider in ViewModelCImpl's map, each taken
      // from that ViewModel's key module. A class whose key is missing here is not routed to the
      // map, even if a provider exists for it, so both lists must change together.
      return SetBuilder.<String>newSetBuilder(23).add(AGBViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(ChangePasswordViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(ChannelCheckerViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(CodeViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(ConferenceCallViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(ConfirmEmailViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(EditBasicUserProfileViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(HomeViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(IncomingCallViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(InstructionViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(LoginViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(MultipleFlipperingViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(NewProtocolViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(NoticesViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(ObjectDetailsViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(ObjectListViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(ProfileViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(ProtocolViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(RegisterViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(ResetPasswordViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(SettingViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(SingleFlipperingViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(UnOpenedNoticeViewModel_HiltModules_KeyModule_ProvideFactory.provide()).build();
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      // Returns a new ViewModelCBuilder on each call. Components built from separate builders do
      // not share their component-scoped repositories.
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      // Each fragment component is created with this activity component as its parent, and that
      // parent is later used for ViewModel delegation.
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public void injectMainActivity(MainActivity mainActivity) {
      // Each public inject method forwards to a private helper with the same name plus 2, which
      // sets the fields and returns the instance.
      injectMainActivity2(mainActivity);
    }

    @Override
    public void injectConferenceCallActivity(ConferenceCallActivity conferenceCallActivity) {
      injectConferenceCallActivity2(conferenceCallActivity);
    }

    @Override
    public void injectIncomingCallActivity(IncomingCallActivity incomingCallActivity) {
      injectIncomingCallActivity2(incomingCallActivity);
    }

    @Override
    public void injectContactConstructorActivity(
        ContactConstructorActivity contactConstructorActivity) {
      injectContactConstructorActivity2(contactConstructorActivity);
    }

    @Override
    public void injectFAQActivity(FAQActivity fAQActivity) {
      injectFAQActivity2(fAQActivity);
    }

    @Override
    public void injectInstructionActivity(InstructionActivity instructionActivity) {
      injectInstructionActivity2(instructionActivity);
    }

    @Override
    public void injectMultipleFlipperingActivity(
        MultipleFlipperingActivity multipleFlipperingActivity) {
      injectMultipleFlipperingActivity2(multipleFlipperingActivity);
    }

    @Override
    public void injectObjectDetailsOverviewActivity(
        ObjectDetailsOverviewActivity objectDetailsOverviewActivity) {
      injectObjectDetailsOverviewActivity2(objectDetailsOverviewActivity);
    }

    @Override
    public void injectBasicUserProfileActivity(BasicUserProfileActivity basicUserProfileActivity) {
      injectBasicUserProfileActivity2(basicUserProfileActivity);
    }

    @Override
    public void injectEditBasicUserProfileActivity(
        EditBasicUserProfileActivity editBasicUserProfileActivity) {
      injectEditBasicUserProfileActivity2(editBasicUserProfileActivity);
    }

    @Override
    public void injectSignalInfoActivity(SignalInfoActivity signalInfoActivity) {
      injectSignalInfoActivity2(signalInfoActivity);
    }

    @Override
    public void injectSingleFlipperingActivity(SingleFlipperingActivity singleFlipperingActivity) {
      injectSingleFlipperingActivity2(singleFlipperingActivity);
    }

    @Override
    public void injectSplashScreenActivity(SplashScreenActivity splashScreenActivity) {
      injectSplashScreenActivity2(splashScreenActivity);
    }

    /**
     * The three BaseActivity fields come from singleton providers, so every activity, whatever its
     * type, gets the same PubNubService, ConferenceHandler and ConferenceTracker objects. If the
     * application has not been injected yet, the first activity injection can trigger the
     * construction chain of PubNubService described at pubNubServiceProvider in SingletonCImpl.
     */
    private MainActivity injectMainActivity2(MainActivity instance) {
      BaseActivity_MembersInjector.injectPubNubService(instance, singletonCImpl.pubNubServiceProvider.get());
      BaseActivity_MembersInjector.injectConferenceHandler(instance, singletonCImpl.provideConferenceHandlerProvider.get());
      BaseActivity_MembersInjector.injectConferenceTracker(instance, singletonCImpl.provideConferenceTrackerProvider.get());
      return instance;
    }

    private ConferenceCallActivity injectConferenceCallActivity2(ConferenceCallActivity instance) {
      BaseActivity_MembersInjector.injectPubNubService(instance, singletonCImpl.pubNubServiceProvider.get());
      BaseActivity_MembersInjector.injectConferenceHandler(instance, singletonCImpl.provideConferenceHandlerProvider.get());
      BaseActivity_MembersInjector.injectConferenceTracker(instance, singletonCImpl.provideConferenceTrackerProvider.get());
      // Set after the BaseActivity fields. The receiver comes from a static AppModule call on each
      // injection and is not cached by this component.
      ConferenceBaseActivity_MembersInjector.injectCancelledCallBroadcastReceiver(instance, AppModule_ProvideCancelledCallBroadcastReceiverFactory.provideCancelledCallBroadcastReceiver());
      return instance;
    }

    private IncomingCallActivity injectIncomingCallActivity2(IncomingCallActivity instance) {
      BaseActivity_MembersInjector.injectPubNubService(instance, singletonCImpl.pubNubServiceProvider.get());
      BaseActivity_MembersInjector.injectConferenceHandler(instance, singletonCImpl.provideConferenceHandlerProvider.get());
      BaseActivity_MembersInjector.injectConferenceTracker(instance, singletonCImpl.provideConferenceTrackerProvider.get());
      // Same receiver wiring as ConferenceCallActivity, so the two conference activities differ
      // from the rest only by this extra field.
      ConferenceBaseActivity_MembersInjector.injectCancelledCallBroadcastReceiver(instance, AppModule_ProvideCancelledCallBroadcastReceiverFactory.provideCancelledCallBroadcastReceiver());
      return instance;
    }

    private ContactConstructorActivity injectContactConstructorActivity2(
        ContactConstructorActivity instance) {
      // From here on, every remaining activity receives only the three BaseActivity fields, all
      // from singleton providers.
      BaseActivity_MembersInjector.injectPubNubService(instance, singletonCImpl.pubNubServiceProvider.get());
      BaseActivity_MembersInjector.injectConferenceHandler(instance, singletonCImpl.provideConferenceHandlerProvider.get());
      BaseActivity_MembersInjector.injectConferenceTracker(instance, singletonCImpl.provideConferenceTrackerProvider.get());
      return instance;
    }

    private FAQActivity injectFAQActivity2(FAQActivity instance) {
      BaseActivity_MembersInjector.injectPubNubService(instance, singletonCImpl.pubNubServiceProvider.get());
      BaseActivity_MembersInjector.injectConferenceHandler(instance, singletonCImpl.provideConferenceHandlerProvider.get());
      BaseActivity_MembersInjector.injectConferenceTracker(instance, singletonCImpl.provideConferenceTrackerProvider.get());
      return instance;
    }

    private InstructionActivity injectInstructionActivity2(InstructionActivity instance) {
      BaseActivity_MembersInjector.injectPubNubService(instance, singletonCImpl.pubNubServiceProvider.get());
      BaseActivity_MembersInjector.injectConferenceHandler(instance, singletonCImpl.provideConferenceHandlerProvider.get());
      BaseActivity_MembersInjector.injectConferenceTracker(instance, singletonCImpl.provideConferenceTrackerProvider.get());
      return instance;
    }

    private MultipleFlipperingActivity injectMultipleFlipperingActivity2(
        MultipleFlipperingActivity instance) {
      BaseActivity_MembersInjector.injectPubNubService(instance, singletonCImpl.pubNubServiceProvider.get());
      BaseActivity_MembersInjector.injectConferenceHandler(instance, singletonCImpl.provideConferenceHandlerProvider.get());
      BaseActivity_MembersInjector.injectConferenceTracker(instance, singletonCImpl.provideConferenceTrackerProvider.get());
      return instance;
    }

    private ObjectDetailsOverviewActivity injectObjectDetailsOverviewActivity2(
        ObjectDetailsOverviewActivity instance) {
      BaseActivity_MembersInjector.injectPubNubService(instance, singletonCImpl.pubNubServiceProvider.get());
      BaseActivity_MembersInjector.injectConferenceHandler(instance, singletonCImpl.provideConferenceHandlerProvider.get());
      BaseActivity_MembersInjector.injectConferenceTracker(instance, singletonCImpl.provideConferenceTrackerProvider.get());
      return instance;
    }

    private BasicUserProfileActivity injectBasicUserProfileActivity2(
        BasicUserProfileActivity instance) {
      BaseActivity_MembersInjector.injectPubNubService(instance, singletonCImpl.pubNubServiceProvider.get());
      BaseActivity_MembersInjector.injectConferenceHandler(instance, singletonCImpl.provideConferenceHandlerProvider.get());
      BaseActivity_MembersInjector.injectConferenceTracker(instance, singletonCImpl.provideConferenceTrackerProvider.get());
      return instance;
    }

    private EditBasicUserProfileActivity injectEditBasicUserProfileActivity2(
        EditBasicUserProfileActivity instance) {
      BaseActivity_MembersInjector.injectPubNubService(instance, singletonCImpl.pubNubServiceProvider.get());
      BaseActivity_MembersInjector.injectConferenceHandler(instance, singletonCImpl.provideConferenceHandlerProvider.get());
      BaseActivity_MembersInjector.injectConferenceTracker(instance, singletonCImpl.provideConferenceTrackerProvider.get());
      return instance;
    }

    private SignalInfoActivity injectSignalInfoActivity2(SignalInfoActivity instance) {
      BaseActivity_MembersInjector.injectPubNubService(instance, singletonCImpl.pubNubServiceProvider.get());
      BaseActivity_MembersInjector.injectConferenceHandler(instance, singletonCImpl.provideConferenceHandlerProvider.get());
      BaseActivity_MembersInjector.injectConferenceTracker(instance, singletonCImpl.provideConferenceTrackerProvider.get());
      return instance;
    }

    private SingleFlipperingActivity injectSingleFlipperingActivity2(
        SingleFlipperingActivity instance) {
      BaseActivity_MembersInjector.injectPubNubService(instance, singletonCImpl.pubNubServiceProvider.get());
      BaseActivity_MembersInjector.injectConferenceHandler(instance, singletonCImpl.provideConferenceHandlerProvider.get());
      BaseActivity_MembersInjector.injectConferenceTracker(instance, singletonCImpl.provideConferenceTrackerProvider.get());
      return instance;
    }

    private SplashScreenActivity injectSplashScreenActivity2(SplashScreenActivity instance) {
      // The splash activity gets the same three singletons, so any PubNubService work it triggers
      // acts on the instance later activities also receive.
      BaseActivity_MembersInjector.injectPubNubService(instance, singletonCImpl.pubNubServiceProvider.get());
      BaseActivity_MembersInjector.injectConferenceHandler(instance, singletonCImpl.provideConferenceHandlerProvider.get());
      BaseActivity_MembersInjector.injectConferenceTracker(instance, singletonCImpl.provideConferenceTrackerProvider.get());
      return instance;
    }
  }

  /**
   * Service component whose only injection target is FCMService. It reaches singleton bindings
   * directly because it sits right under SingletonCImpl.
   */
  private static final class ServiceCImpl extends AndroidApplication_HiltComponents.ServiceC {
    private final SingletonCImpl singletonCImpl;

    private final ServiceCImpl serviceCImpl = this;

    private ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;


    }

    @Override
    public void injectFCMService(FCMService fCMService) {
      injectFCMService2(fCMService);
    }

    private FCMService injectFCMService2(FCMService instance) {
      // Gson and TwilioMessageAsyncHandler are app-wide singletons. StoreDeviceTokenUseCase is
      // constructed here with no arguments. StoreNoticeUseCase is new for each injection, but it
      // writes through the shared NoticeDataSource, the same one behind PubNubService's notice use
      // case.
      FCMService_MembersInjector.injectGson(instance, singletonCImpl.provideGsonProvider.get());
      FCMService_MembersInjector.injectStoreDeviceTokenUseCase(instance, new StoreDeviceTokenUseCase());
      FCMService_MembersInjector.injectStoreNoticeUseCase(instance, singletonCImpl.storeNoticeUseCase());
      // The first request for this handler runs case 43, which builds it with a new coroutine
      // scope, the main dispatcher and the cached conference manager and tracker.
      FCMService_MembersInjector.injectTwilioMessageAsyncHandler(instance, singletonCImpl.provideTwilioMessageAsyncHandlerProvider.get());
      return instance;
    }
  }

  /**
   * Activity-retained component, which in Hilt's model outlives a single activity instance. It
   * holds one cached ActivityRetainedLifecycle and builds activity components under itself.
   */
  private static final class ActivityRetainedCImpl extends AndroidApplication_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    private Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;

      initialize();

    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // DoubleCheck keeps a single lifecycle object per retained component, so every
      // getActivityRetainedLifecycle call on this instance returns the same object.
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // The first call creates the lifecycle through the static lifecycle-module method, and later
      // calls return the cached one.
      return provideActivityRetainedLifecycleProvider.get();
    }

    /**
     * Same id-switch pattern as the other SwitchingProviders, with only id 0 defined.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          // Any id other than 0 means initialize and this switch disagree, and it fails with
          // AssertionError.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Root component. It owns 44 application-wide providers (ids 0 to 43), each wrapped in
   * DoubleCheck, so each binding is built at most once, lazily on its first get(). It also injects
   * AndroidApplication and IncomingCallBroadcastReceiver and hands out builders for retained and
   * service components.
   */
  private static final class SingletonCImpl extends AndroidApplication_HiltComponents.SingletonC {
    private final ApplicationContextModule applicationContextModule;

    private final SingletonCImpl singletonCImpl = this;

    /**
     * Shared by PubNubService, Retrofit, the PubNub data source, the user-lookup use cases,
     * FCMService and the unopened-notice use cases, so all JSON handling in the graph uses one
     * Gson instance.
     */
    private Provider<Gson> provideGsonProvider;

    private Provider<AppDatabase> provideAppDatabaseProvider;

    private Provider<NoticeDao> provideNoticeDaoProvider;

    private Provider<NoticeDataSourceImpl> noticeDataSourceImplProvider;

    /**
     * The implementation and the interface have separate cached providers. The interface provider
     * (id 2) is built by passing the cached implementation (id 3) to an AppModule method, so the
     * implementation is constructed once even though two fields exist. Users, auth, conference,
     * protocol, object, MFD, intervention-warning and revision bindings follow the same pattern.
     */
    private Provider<NoticeDataSource> provideNoticeDataSourceProvider;

    private Provider<PubNubDataSource> providePubNubDataSourceProvider;

    private Provider<SaveBackupPubNubDataUseCase> provideSaveBackupPubNubRegisterDataUseCaseProvider;

    private Provider<PubNubService> pubNubServiceProvider;

    /**
     * Built from the application context and shared by every repository implementation here and by
     * the component-scoped repositories in ViewModelCImpl.
     */
    private Provider<NetworkHandler> networkHandlerProvider;

    /**
     * Built once from the shared Gson. The users, login, access, conference, protocol, object,
     * revision and MFD-status services, the intervention-warning repository and the per-component
     * repositories all take this same Retrofit.
     */
    private Provider<Retrofit> provideRetrofitProvider;

    private Provider<CheckMFDStatusService> checkMFDStatusServiceProvider;

    private Provider<MFDRepositoryImpl> mFDRepositoryImplProvider;

    private Provider<MFDRepository> provideMFDRepositoryProvider;

    private Provider<GetAppBannerUseCase> provideAppBannerUseCaseProvider;

    private Provider<InterventionWarningRepositoryImpl> interventionWarningRepositoryImplProvider;

    private Provider<InterventionWarningRepository> provideInterventionWarningRepositoryProvider;

    private Provider<GetInterventionWarningsUseCase> provideGetInterventionWarningsUseCaseProvider;

    /**
     * TusActivityLifeCycleListener is resolved from this package without an import and needs no
     * dependencies to build (case 17).
     */
    private Provider<TusActivityLifeCycleListener> provideActivityLifeCycleListenerProvider;

    private Provider<ConferenceManager> provideConferenceManagerProvider;

    /**
     * Built from the cached ConferenceManager (case 19), so requesting the tracker first also
     * constructs the manager.
     */
    private Provider<ConferenceTracker> provideConferenceTrackerProvider;

    private Provider<ConferenceHandler> provideConferenceHandlerProvider;

    private Provider<UsersService> usersServiceProvider;

    private Provider<UsersRepositoryImpl> usersRepositoryImplProvider;

    private Provider<UsersRepository> provideUserRepositoryProvider;

    private Provider<LoginService> loginServiceProvider;

    private Provider<AccessService> accessServiceProvider;

    private Provider<AuthRepositoryImpl> authRepositoryImplProvider;

    private Provider<AuthRepository> provideLoginRepositoryProvider;

    private Provider<ConferenceService> conferenceServiceProvider;

    private Provider<ConferenceRepositoryImpl> conferenceRepositoryImplProvider;

    private Provider<ConferenceRepository> provideConferenceRepositoryProvider;

    private Provider<GetBackupPubNubDataUseCase> provideGetBackupPubNubRegisterDataUseCaseProvider;

    private Provider<ProtocolService> protocolServiceProvider;

    private Provider<ProtocolRepositoryImpl> protocolRepositoryImplProvider;

    private Provider<ProtocolRepository> provideProtocolRepositoryProvider;

    private Provider<ObjectService> objectServiceProvider;

    private Provider<ObjectRepositoryImpl> objectRepositoryImplProvider;

    private Provider<ObjectRepository> provideObjectRepositoryProvider;

    private Provider<DeleteInterventionWarningUseCase> provideDeleteInterventionWarningUseCaseProvider;

    private Provider<RevisionService> revisionServiceProvider;

    private Provider<RevisionRepositoryImpl> revisionRepositoryImplProvider;

    private Provider<RevisionRepository> provideRevisionRepositoryProvider;

    private Provider<GetObjectRevisionUseCase> provideRevisionUseCaseProvider;

    private Provider<TwilioMessageAsyncHandler> provideTwilioMessageAsyncHandlerProvider;

    /**
     * Builds no object here. initialize only creates lazy providers, and the context module is
     * read later, on the first get() of any binding that needs the application Context.
     */
    private SingletonCImpl(ApplicationContextModule applicationContextModuleParam) {
      this.applicationContextModule = applicationContextModuleParam;
      initialize(applicationContextModuleParam);

    }

    /**
     * Not cached. PubNubService and each FCMService injection get separate StoreNoticeUseCase
     * objects, all writing to the one NoticeDataSource.
     */
    private StoreNoticeUseCase storeNoticeUseCase() {
      return new StoreNoticeUseCase(provideNoticeDataSourceProvider.get());
    }

    private SaveUnOpenedNoticeUseCase saveUnOpenedNoticeUseCase() {
      // Called each time UnOpenedNoticeViewModel is built, along with the retrieve helper below.
      // Only the Gson argument is shared between calls.
      return AppModule_ProvideSaveUnOpenedNoticeUseCaseFactory.provideSaveUnOpenedNoticeUseCase(provideGsonProvider.get());
    }

    private RetrieveUnOpenedNoticeUseCase retrieveUnOpenedNoticeUseCase() {
      return AppModule_ProvideRetrieveUnOpenedNoticeUseCaseFactory.provideRetrieveUnOpenedNoticeUseCase(provideGsonProvider.get());
    }

    /**
     * Creates a new job and IO scope on every call. Its only caller is case 43, which runs once
     * because TwilioMessageAsyncHandler's provider is DoubleCheck-wrapped, so in practice the
     * handler owns the only scope made here.
     */
    private CoroutineScope coroutineScope() {
      return AppModule_ProvideIOCoroutineScopeFactory.provideIOCoroutineScope(AppModule_ProvideCoroutineJobFactory.provideCoroutineJob());
    }

    /**
     * Assigns all 44 cached providers. Assignment order differs from both id order and dependency
     * order: PubNubService (id 0) is assigned after the Gson, notice and backup providers it uses.
     * That is harmless because no get() runs here, but every field must be set before the first
     * get(), and each id must match its case below.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ApplicationContextModule applicationContextModuleParam) {
      this.provideGsonProvider = DoubleCheck.provider(new SwitchingProvider<Gson>(singletonCImpl, 1));
      this.provideAppDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<AppDatabase>(singletonCImpl, 5));
      this.provideNoticeDaoProvider = DoubleCheck.provider(new SwitchingProvider<NoticeDao>(singletonCImpl, 4));
      this.noticeDataSourceImplProvider = DoubleCheck.provider(new SwitchingProvider<NoticeDataSourceImpl>(singletonCImpl, 3));
      this.provideNoticeDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<NoticeDataSource>(singletonCImpl, 2));
      this.providePubNubDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<PubNubDataSource>(singletonCImpl, 7));
      this.provideSaveBackupPubNubRegisterDataUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<SaveBackupPubNubDataUseCase>(singletonCImpl, 6));
      // The first get() runs case 0, which asks for Gson (case 1). storeNoticeUseCase then pulls
      // NoticeDataSource (2), NoticeDataSourceImpl (3), NoticeDao (4) and AppDatabase (5, built
      // from the application Context), and finally SaveBackupPubNubDataUseCase (6) and
      // PubNubDataSource (7). Later gets return the cached PubNubService without repeating any of
      // that.
      this.pubNubServiceProvider = DoubleCheck.provider(new SwitchingProvider<PubNubService>(singletonCImpl, 0));
      this.networkHandlerProvider = DoubleCheck.provider(new SwitchingProvider<NetworkHandler>(singletonCImpl, 11));
      // Assigned after checkMFDStatusService's position in id order, but case 12 reads this field
      // only when it runs, by which time initialize has finished.
      this.provideRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonCImpl, 13));
      this.checkMFDStatusServiceProvider = DoubleCheck.provider(new SwitchingProvider<CheckMFDStatusService>(singletonCImpl, 12));
      this.mFDRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<MFDRepositoryImpl>(singletonCImpl, 10));
      this.provideMFDRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<MFDRepository>(singletonCImpl, 9));
      this.provideAppBannerUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<GetAppBannerUseCase>(singletonCImpl, 8));
      this.interventionWarningRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<InterventionWarningRepositoryImpl>(singletonCImpl, 16));
      this.provideInterventionWarningRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<InterventionWarningRepository>(singletonCImpl, 15));
      this.provideGetInterventionWarningsUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<GetInterventionWarningsUseCase>(singletonCImpl, 14));
      this.provideActivityLifeCycleListenerProvider = DoubleCheck.provider(new SwitchingProvider<TusActivityLifeCycleListener>(singletonCImpl, 17));
      this.provideConferenceManagerProvider = DoubleCheck.provider(new SwitchingProvider<ConferenceManager>(singletonCImpl, 18));
      this.provideConferenceTrackerProvider = DoubleCheck.provider(new SwitchingProvider<ConferenceTracker>(singletonCImpl, 19));
      this.provideConferenceHandlerProvider = DoubleCheck.provider(new SwitchingProvider<ConferenceHandler>(singletonCImpl, 20));
      this.usersServiceProvider = DoubleCheck.provider(new SwitchingProvider<UsersService>(singletonCImpl, 23));
      this.usersRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<UsersRepositoryImpl>(singletonCImpl, 22));
      this.provideUserRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<UsersRepository>(singletonCImpl, 21));
      this.loginServiceProvider = DoubleCheck.provider(new SwitchingProvider<LoginService>(singletonCImpl, 26));
      this.accessServiceProvider = DoubleCheck.provider(new SwitchingProvider<AccessService>(singletonCImpl, 27));
      this.authRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<AuthRepositoryImpl>(singletonCImpl, 25));
      this.provideLoginRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<AuthRepository>(singletonCImpl, 24));
      this.conferenceServiceProvider = DoubleCheck.provider(new SwitchingProvider<ConferenceService>(singletonCImpl, 30));
      this.conferenceRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<ConferenceRepositoryImpl>(singletonCImpl, 29));
      this.provideConferenceRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ConferenceRepository>(singletonCImpl, 28));
      this.provideGetBackupPubNubRegisterDataUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<GetBackupPubNubDataUseCase>(singletonCImpl, 31));
      this.protocolServiceProvider = DoubleCheck.provider(new SwitchingProvider<ProtocolService>(singletonCImpl, 34));
      this.protocolRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<ProtocolRepositoryImpl>(singletonCImpl, 33));
      this.provideProtocolRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ProtocolRepository>(singletonCImpl, 32));
      this.objectServiceProvider = DoubleCheck.provider(new SwitchingProvider<ObjectService>(singletonCImpl, 37));
      this.objectRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<ObjectRepositoryImpl>(singletonCImpl, 36));
      this.provideObjectRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ObjectRepository>(singletonCImpl, 35));
      this.provideDeleteInterventionWarningUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<DeleteInterventionWarningUseCase>(singletonCImpl, 38));
      this.revisionServiceProvider = DoubleCheck.provider(new SwitchingProvider<RevisionService>(singletonCImpl, 42));
      this.revisionRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<RevisionRepositoryImpl>(singletonCImpl, 41));
      this.provideRevisionRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<RevisionRepository>(singletonCImpl, 40));
      this.provideRevisionUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<GetObjectRevisionUseCase>(singletonCImpl, 39));
      this.provideTwilioMessageAsyncHandlerProvider = DoubleCheck.provider(new SwitchingProvider<TwilioMessageAsyncHandler>(singletonCImpl, 43));
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      // Contributes no values, so this graph supplies no setting for the fragment getContext fix
      // flag.
      return Collections.<Boolean>emptySet();
    }

    @Override
    public void injectAndroidApplication(AndroidApplication androidApplication) {
      // Forwards to the private helper that sets the six application fields.
      injectAndroidApplication2(androidApplication);
    }

    @Override
    public void injectIncomingCallBroadcastReceiver(
        IncomingCallBroadcastReceiver incomingCallBroadcastReceiver) {
      injectIncomingCallBroadcastReceiver2(incomingCallBroadcastReceiver);
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      // Each call returns a new builder with nothing cached, so every retained component it
      // produces is distinct.
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      // Same as the retained builder: a new ServiceCBuilder on every call.
      return new ServiceCBuilder(singletonCImpl);
    }

    private AndroidApplication injectAndroidApplication2(AndroidApplication instance) {
      // The two device UUID use cases are constructed here with no arguments, and the other four
      // fields come from cached singletons. Injecting the application forces PubNubService, the
      // MFD banner chain (8, 9, 10, then 11, 12 and 13) and the intervention-warning chain (14,
      // 15, 16) to be built now if they do not exist yet.
      AndroidApplication_MembersInjector.injectGetSavedDeviceUUIDUseCase(instance, new GetSavedDeviceUUIDUseCase());
      AndroidApplication_MembersInjector.injectStoreDeviceUUIDUseCase(instance, new StoreDeviceUUIDUseCase());
      AndroidApplication_MembersInjector.injectPubNubService(instance, pubNubServiceProvider.get());
      AndroidApplication_MembersInjector.injectGetAppBannerUseCase(instance, provideAppBannerUseCaseProvider.get());
      AndroidApplication_MembersInjector.injectGetInterventionWarningUseCase(instance, provideGetInterventionWarningsUseCaseProvider.get());
      AndroidApplication_MembersInjector.injectActivityLifeCycleListener(instance, provideActivityLifeCycleListenerProvider.get());
      return instance;
    }

    private IncomingCallBroadcastReceiver injectIncomingCallBroadcastReceiver2(
        IncomingCallBroadcastReceiver instance) {
      // The receiver is injected at the singleton level, so it gets the same ConferenceManager and
      // ConferenceTracker as the ViewModels and the Twilio handler.
      IncomingCallBroadcastReceiver_MembersInjector.injectConferenceManager(instance, provideConferenceManagerProvider.get());
      IncomingCallBroadcastReceiver_MembersInjector.injectConferenceTracker(instance, provideConferenceTrackerProvider.get());
      return instance;
    }

    /**
     * Resolves ids 0 to 43 through a switch. It is only ever created inside DoubleCheck in
     * initialize, so each case body runs at most once per SingletonCImpl.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // ch.tus.ain.services.pubnub.PubNubService 
          // The notice use case passed here is new, but its NoticeDataSource is the cached one,
          // and the backup-save use case is the cached case 6.
          return (T) new PubNubService(singletonCImpl.provideGsonProvider.get(), singletonCImpl.storeNoticeUseCase(), singletonCImpl.provideSaveBackupPubNubRegisterDataUseCaseProvider.get());

          case 1: // com.google.gson.Gson 
          return (T) AppModule_ProvideGsonFactory.provideGson();

          case 2: // ch.tus.ain.domain.repository.NoticeDataSource 
          return (T) AppModule_ProvideNoticeDataSourceFactory.provideNoticeDataSource(singletonCImpl.noticeDataSourceImplProvider.get());

          case 3: // ch.tus.ain.data.repository.NoticeDataSourceImpl 
          return (T) new NoticeDataSourceImpl(singletonCImpl.provideNoticeDaoProvider.get());

          case 4: // ch.tus.ain.data.local.dao.NoticeDao 
          return (T) AppLocalModule_ProvideNoticeDaoFactory.provideNoticeDao(singletonCImpl.provideAppDatabaseProvider.get());

          case 5: // ch.tus.ain.data.local.AppDatabase 
          // Reads the Context from the stored ApplicationContextModule at the moment the database
          // is first requested, which is when NoticeDao (case 4) first needs it.
          return (T) AppLocalModule_ProvideAppDatabaseFactory.provideAppDatabase(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 6: // ch.tus.ain.domain.usecase.pubnub.SaveBackupPubNubDataUseCase 
          return (T) AppModule_ProvideSaveBackupPubNubRegisterDataUseCaseFactory.provideSaveBackupPubNubRegisterDataUseCase(singletonCImpl.providePubNubDataSourceProvider.get());

          case 7: // ch.tus.ain.domain.repository.PubNubDataSource 
          // Reads the application Context and the shared Gson. Both backup use cases (cases 6 and
          // 31) are built on this one cached data source.
          return (T) AppModule_ProvidePubNubDataSourceFactory.providePubNubDataSource(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideGsonProvider.get());

          case 8: // ch.tus.ain.domain.usecase.GetAppBannerUseCase 
          return (T) AppModule_ProvideAppBannerUseCaseFactory.provideAppBannerUseCase(singletonCImpl.provideMFDRepositoryProvider.get());

          case 9: // ch.tus.ain.domain.repository.MFDRepository 
          return (T) AppModule_ProvideMFDRepositoryFactory.provideMFDRepository(singletonCImpl.mFDRepositoryImplProvider.get());

          case 10: // ch.tus.ain.data.repository.MFDRepositoryImpl 
          // Like the other repository implementations below, it takes NetworkHandler first and its
          // service second, and the service in turn depends on Retrofit.
          return (T) new MFDRepositoryImpl(singletonCImpl.networkHandlerProvider.get(), singletonCImpl.checkMFDStatusServiceProvider.get());

          case 11: // ch.tus.ain.data.network.NetworkHandler 
          return (T) new NetworkHandler(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 12: // ch.tus.ain.data.service.CheckMFDStatusService 
          return (T) new CheckMFDStatusService(singletonCImpl.provideRetrofitProvider.get());

          case 13: // retrofit2.Retrofit 
          // Retrofit needs only Gson here, so the first request for any service also triggers case
          // 1 if Gson does not exist yet.
          return (T) AppModule_ProvideRetrofitFactory.provideRetrofit(singletonCImpl.provideGsonProvider.get());

          case 14: // ch.tus.ain.domain.usecase.GetInterventionWarningsUseCase 
          return (T) AppModule_ProvideGetInterventionWarningsUseCaseFactory.provideGetInterventionWarningsUseCase(singletonCImpl.provideInterventionWarningRepositoryProvider.get());

          case 15: // ch.tus.ain.domain.repository.InterventionWarningRepository 
          return (T) AppModule_ProvideInterventionWarningRepositoryFactory.provideInterventionWarningRepository(singletonCImpl.interventionWarningRepositoryImplProvider.get());

          case 16: // ch.tus.ain.data.repository.InterventionWarningRepositoryImpl 
          // Unlike the other implementations, it takes Retrofit directly instead of a service
          // class, plus the shared NetworkHandler.
          return (T) new InterventionWarningRepositoryImpl(singletonCImpl.provideRetrofitProvider.get(), singletonCImpl.networkHandlerProvider.get());

          case 17: // ch.tus.ain.application.TusActivityLifeCycleListener 
          return (T) AppModule_ProvideActivityLifeCycleListenerFactory.provideActivityLifeCycleListener();

          case 18: // ch.tus.ain.domain.repository.conference.ConferenceManager 
          // The manager is built from the application Context alone and then feeds the tracker
          // (case 19) and the Twilio handler (case 43).
          return (T) AppModule_ProvideConferenceManagerFactory.provideConferenceManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 19: // ch.tus.ain.domain.repository.conference.ConferenceTracker 
          return (T) AppModule_ProvideConferenceTrackerFactory.provideConferenceTracker(singletonCImpl.provideConferenceManagerProvider.get());

          case 20: // ch.tus.ain.presentation.conferencecall.ConferenceHandler 
          // The conference handler depends only on the application Context, not on the manager or
          // tracker.
          return (T) AppModule_ProvideConferenceHandlerFactory.provideConferenceHandler(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 21: // ch.tus.ain.domain.repository.UsersRepository 
          return (T) AppModule_ProvideUserRepositoryFactory.provideUserRepository(singletonCImpl.usersRepositoryImplProvider.get());

          case 22: // ch.tus.ain.data.repository.UsersRepositoryImpl 
          return (T) new UsersRepositoryImpl(singletonCImpl.networkHandlerProvider.get(), singletonCImpl.usersServiceProvider.get());

          case 23: // ch.tus.ain.data.service.UsersService 
          return (T) new UsersService(singletonCImpl.provideRetrofitProvider.get());

          case 24: // ch.tus.ain.domain.repository.AuthRepository 
          return (T) AppModule_ProvideLoginRepositoryFactory.provideLoginRepository(singletonCImpl.authRepositoryImplProvider.get());

          case 25: // ch.tus.ain.data.repository.AuthRepositoryImpl 
          // Takes AccessService and also UsersService, the same cached instance
          // UsersRepositoryImpl (case 22) uses, so one UsersService backs both repositories.
          return (T) new AuthRepositoryImpl(singletonCImpl.networkHandlerProvider.get(), singletonCImpl.loginServiceProvider.get(), singletonCImpl.usersServiceProvider.get(), singletonCImpl.accessServiceProvider.get());

          case 26: // ch.tus.ain.data.service.LoginService 
          return (T) new LoginService(singletonCImpl.provideRetrofitProvider.get());

          case 27: // ch.tus.ain.data.service.AccessService 
          return (T) new AccessService(singletonCImpl.provideRetrofitProvider.get());

          case 28: // ch.tus.ain.domain.repository.conference.ConferenceRepository 
          return (T) AppModule_ProvideConferenceRepositoryFactory.provideConferenceRepository(singletonCImpl.conferenceRepositoryImplProvider.get());

          case 29: // ch.tus.ain.data.repository.conference.ConferenceRepositoryImpl 
          return (T) new ConferenceRepositoryImpl(singletonCImpl.networkHandlerProvider.get(), singletonCImpl.conferenceServiceProvider.get());

          case 30: // ch.tus.ain.data.service.ConferenceService 
          return (T) new ConferenceService(singletonCImpl.provideRetrofitProvider.get());

          case 31: // ch.tus.ain.domain.usecase.pubnub.GetBackupPubNubDataUseCase 
          // Built on the same cached PubNubDataSource (case 7) as the save use case in case 6.
          // Reader and writer therefore share one data source instance.
          return (T) AppModule_ProvideGetBackupPubNubRegisterDataUseCaseFactory.provideGetBackupPubNubRegisterDataUseCase(singletonCImpl.providePubNubDataSourceProvider.get());

          case 32: // ch.tus.ain.domain.repository.ProtocolRepository 
          return (T) AppModule_ProvideProtocolRepositoryFactory.provideProtocolRepository(singletonCImpl.protocolRepositoryImplProvider.get());

          case 33: // ch.tus.ain.data.repository.ProtocolRepositoryImpl 
          return (T) new ProtocolRepositoryImpl(singletonCImpl.networkHandlerProvider.get(), singletonCImpl.protocolServiceProvider.get());

          case 34: // ch.tus.ain.data.service.ProtocolService 
          return (T) new ProtocolService(singletonCImpl.provideRetrofitProvider.get());

          case 35: // ch.tus.ain.domain.repository.ObjectRepository 
          return (T) AppModule_ProvideObjectRepositoryFactory.provideObjectRepository(singletonCImpl.objectRepositoryImplProvider.get());

          case 36: // ch.tus.ain.data.repository.ObjectRepositoryImpl 
          return (T) new ObjectRepositoryImpl(singletonCImpl.networkHandlerProvider.get(), singletonCImpl.objectServiceProvider.get());

          case 37: // ch.tus.ain.data.service.ObjectService 
          return (T) new ObjectService(singletonCImpl.provideRetrofitProvider.get());

          case 38: // ch.tus.ain.domain.usecase.DeleteInterventionWarningUseCase 
          // Shares the intervention-warning repository (case 15) with the get-warnings use case
          // (case 14), so the first of the two requested builds the repository for both.
          return (T) AppModule_ProvideDeleteInterventionWarningUseCaseFactory.provideDeleteInterventionWarningUseCase(singletonCImpl.provideInterventionWarningRepositoryProvider.get());

          case 39: // ch.tus.ain.domain.usecase.revision.GetObjectRevisionUseCase 
          // The first request runs the chain 39, 40, 41, 42, ending at RevisionService over the
          // shared Retrofit, with NetworkHandler added at case 41.
          return (T) AppModule_ProvideRevisionUseCaseFactory.provideRevisionUseCase(singletonCImpl.provideRevisionRepositoryProvider.get());

          case 40: // ch.tus.ain.domain.repository.revision.RevisionRepository 
          return (T) AppModule_ProvideRevisionRepositoryFactory.provideRevisionRepository(singletonCImpl.revisionRepositoryImplProvider.get());

          case 41: // ch.tus.ain.data.repository.revision.RevisionRepositoryImpl 
          return (T) new RevisionRepositoryImpl(singletonCImpl.networkHandlerProvider.get(), singletonCImpl.revisionServiceProvider.get());

          case 42: // ch.tus.ain.data.service.RevisionService 
          return (T) new RevisionService(singletonCImpl.provideRetrofitProvider.get());

          case 43: // ch.tus.ain.services.conference.TwilioMessageAsyncHandler 
          // Combines the application Context, a new IO coroutine scope, the main dispatcher from a
          // static call, and the cached conference manager and tracker. It therefore shares its
          // conference objects with the ViewModels and the incoming-call receiver.
          return (T) AppModule_ProvideTwilioMessageAsyncHandlerFactory.provideTwilioMessageAsyncHandler(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.coroutineScope(), AppModule_ProvideMainDispatcherFactory.provideMainDispatcher(), singletonCImpl.provideConferenceManagerProvider.get(), singletonCImpl.provideConferenceTrackerProvider.get());

          // Any id outside 0 to 43 means initialize and this switch disagree, and it fails with
          // AssertionError carrying the id.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}

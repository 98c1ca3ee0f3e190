/*
 * Declares the dependency-injection component tree that Dagger builds for the app. SingletonC is
 * the root, and each nested builder module names one child subcomponent so the parent can hand out
 * that child's builder. The chain runs SingletonC to ActivityRetainedC and ServiceC,
 * ActivityRetainedC to ActivityC and ViewModelC, ActivityC to FragmentC and ViewC, and FragmentC
 * to ViewWithFragmentC. Each component lists the modules that supply its bindings and the
 * interfaces whose methods Dagger implements on it. This is how activities, fragments, the
 * service, the receiver and view models reach their dependencies.
 */
package ch.tus.ain.application;

import ch.tus.ain.di.ViewModelComponentModule;
import ch.tus.ain.presentation.MainActivity_GeneratedInjector;
import ch.tus.ain.services.fcm.FCMService_GeneratedInjector;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

/**
 * Generated components used or installed by the Application in this App.
 */
public final class AndroidApplication_HiltComponents {
  /**
   * The constructor is private because the class only groups nested types, and nothing in it
   * creates an instance.
   */
  private AndroidApplication_HiltComponents() {
  }

  @Module(
      subcomponents = ViewWithFragmentC.class
  )
  abstract static class ViewWithFragmentCBuilderModule {
    @Binds
    abstract ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Installed in ActivityC, so each fragment component is a child of an activity component and can
   * see that component's bindings.
   */
  @Module(
      subcomponents = FragmentC.class
  )
  abstract static class FragmentCBuilderModule {
    /**
     * Same aliasing, for the fragment builder that ActivityC exposes through
     * FragmentComponentManager.FragmentComponentBuilderEntryPoint.
     */
    @Binds
    abstract FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Also installed in ActivityC, which makes ViewC a child of the activity component and a sibling
   * of FragmentC.
   */
  @Module(
      subcomponents = ViewC.class
  )
  abstract static class ViewCBuilderModule {
    /**
     * Binds ViewC.Builder as the ViewComponentBuilder that ActivityC exposes via
     * ViewComponentManager.ViewComponentBuilderEntryPoint.
     */
    @Binds
    abstract ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC rather than ActivityC. View model components therefore hang off
   * the retained component and cannot see activity-level or fragment-level bindings, since sibling
   * components share nothing.
   */
  @Module(
      subcomponents = ViewModelC.class
  )
  abstract static class ViewModelCBuilderModule {
    /**
     * Lets callers inside ActivityRetainedC request the general ViewModelComponentBuilder type and
     * get ViewModelC.Builder.
     */
    @Binds
    abstract ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, so each ActivityC is a child of the retained component. Its
   * builder is reached through ActivityComponentManager.ActivityComponentBuilderEntryPoint.
   */
  @Module(
      subcomponents = ActivityC.class
  )
  abstract static class ActivityCBuilderModule {
    /**
     * Binds ActivityC.Builder as the ActivityComponentBuilder handed out by that entry point.
     */
    @Binds
    abstract ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Installed in the root SingletonC, so the retained component sits directly under the
   * application-wide component.
   */
  @Module(
      subcomponents = ActivityRetainedC.class
  )
  abstract static class ActivityRetainedCBuilderModule {
    /**
     * Binds ActivityRetainedC.Builder to the general ActivityRetainedComponentBuilder type.
     */
    @Binds
    abstract ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Installed in SingletonC, which makes ServiceC a direct child of the root with no activity in
   * between.
   */
  @Module(
      subcomponents = ServiceC.class
  )
  abstract static class ServiceCBuilderModule {
    /**
     * Binds ServiceC.Builder to ServiceComponentBuilder, which SingletonC exposes via
     * ServiceComponentManager.ServiceComponentBuilderEntryPoint.
     */
    @Binds
    abstract ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * Leaf component for views created with a fragment. It declares no modules and no injectors, so
   * it only inherits bindings from FragmentC and its ancestors.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Fragment-level component. Dagger implements the abstract methods of every interface listed, so
   * the fragment and dialog injector interfaces become injection methods on this component. The
   * entry points let Hilt fetch the default view model factory and the ViewWithFragmentC builder
   * from a fragment's component.
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  public abstract static class FragmentC implements ch.tus.ain.presentation.agb.AGBFragment_GeneratedInjector,
      ch.tus.ain.presentation.changepassword.ChangePasswordFragment_GeneratedInjector,
      ch.tus.ain.presentation.channelchecker.ChannelCheckerDialogFragment_GeneratedInjector,
      ch.tus.ain.presentation.code.CodeFragment_GeneratedInjector,
      ch.tus.ain.presentation.confirmemail.ConfirmEmailFragment_GeneratedInjector,
      ch.tus.ain.presentation.dialogs.channeltests.ChannelTestsDialog_GeneratedInjector,
      ch.tus.ain.presentation.home.HomeFragment_GeneratedInjector,
      ch.tus.ain.presentation.login.LoginFragment_GeneratedInjector,
      ch.tus.ain.presentation.notice.NoticesFragment_GeneratedInjector,
      ch.tus.ain.presentation.objectdetails.ObjectDetailsFragment_GeneratedInjector,
      ch.tus.ain.presentation.objectlist.ObjectListFragment_GeneratedInjector,
      ch.tus.ain.presentation.profile.ProfileFragment_GeneratedInjector,
      ch.tus.ain.presentation.protocol.ProtocolFragment_GeneratedInjector,
      ch.tus.ain.presentation.protocol.newprotocol.NewProtocolFragment_GeneratedInjector,
      ch.tus.ain.presentation.register.RegisterFragment_GeneratedInjector,
      ch.tus.ain.presentation.resetpassword.ResetPasswordFragment_GeneratedInjector,
      ch.tus.ain.presentation.setting.SettingFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    // Same builder pattern; FragmentCBuilderModule binds it to FragmentComponentBuilder.
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Component for views attached directly to an activity. Like ViewWithFragmentC, it adds no
   * bindings of its own.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Holds one BindsModule per view model, plus the view-model factory wrapper and
   * ViewModelComponentModule. The same 23 view models appear as KeyModule entries in
   * ActivityRetainedC, so adding or removing a view model means changing both lists together.
   */
  @Subcomponent(
      modules = {
          ch.tus.ain.presentation.agb.AGBViewModel_HiltModules.BindsModule.class,
          ch.tus.ain.presentation.changepassword.ChangePasswordViewModel_HiltModules.BindsModule.class,
          ch.tus.ain.presentation.channelchecker.ChannelCheckerViewModel_HiltModules.BindsModule.class,
          ch.tus.ain.presentation.code.CodeViewModel_HiltModules.BindsModule.class,
          ch.tus.ain.presentation.conferencecall.ConferenceCallViewModel_HiltModules.BindsModule.class,
          ch.tus.ain.presentation.confirmemail.ConfirmEmailViewModel_HiltModules.BindsModule.class,
          ch.tus.ain.presentation.profile.editbasicprofile.EditBasicUserProfileViewModel_HiltModules.BindsModule.class,
          dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          ch.tus.ain.presentation.home.HomeViewModel_HiltModules.BindsModule.class,
          ch.tus.ain.presentation.conferencecall.incomingcall.IncomingCallViewModel_HiltModules.BindsModule.class,
          ch.tus.ain.presentation.instruction.InstructionViewModel_HiltModules.BindsModule.class,
          ch.tus.ain.presentation.login.LoginViewModel_HiltModules.BindsModule.class,
          ch.tus.ain.presentation.multipleflippering.MultipleFlipperingViewModel_HiltModules.BindsModule.class,
          ch.tus.ain.presentation.protocol.newprotocol.NewProtocolViewModel_HiltModules.BindsModule.class,
          ch.tus.ain.presentation.notice.NoticesViewModel_HiltModules.BindsModule.class,
          ch.tus.ain.presentation.objectdetails.ObjectDetailsViewModel_HiltModules.BindsModule.class,
          ch.tus.ain.presentation.objectlist.ObjectListViewModel_HiltModules.BindsModule.class,
          ch.tus.ain.presentation.profile.ProfileViewModel_HiltModules.BindsModule.class,
          ch.tus.ain.presentation.protocol.ProtocolViewModel_HiltModules.BindsModule.class,
          ch.tus.ain.presentation.register.RegisterViewModel_HiltModules.BindsModule.class,
          ch.tus.ain.presentation.resetpassword.ResetPasswordViewModel_HiltModules.BindsModule.class,
          ch.tus.ain.presentation.setting.SettingViewModel_HiltModules.BindsModule.class,
          ch.tus.ain.presentation.singleflippering.SingleFlipperingViewModel_HiltModules.BindsModule.class,
          ch.tus.ain.data.viewmodel.UnOpenedNoticeViewModel_HiltModules.BindsModule.class,
          ViewModelComponentModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    // Builder that ViewModelCBuilderModule binds to ViewModelComponentBuilder.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Activity-level component. Its modules add the child builders for FragmentC and ViewC, plus
   * Hilt's activity and default-factory modules. Its interfaces give the listed activities
   * injection methods and expose the fragment builder, the view builder and the view model
   * factories to Hilt's managers.
   */
  @Subcomponent(
      modules = {
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule.class,
          dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  public abstract static class ActivityC implements MainActivity_GeneratedInjector,
      ch.tus.ain.presentation.conferencecall.ConferenceCallActivity_GeneratedInjector,
      ch.tus.ain.presentation.conferencecall.incomingcall.IncomingCallActivity_GeneratedInjector,
      ch.tus.ain.presentation.contactconstructor.ContactConstructorActivity_GeneratedInjector,
      ch.tus.ain.presentation.faq.FAQActivity_GeneratedInjector,
      ch.tus.ain.presentation.instruction.InstructionActivity_GeneratedInjector,
      ch.tus.ain.presentation.multipleflippering.MultipleFlipperingActivity_GeneratedInjector,
      ch.tus.ain.presentation.objectdetails.overview.ObjectDetailsOverviewActivity_GeneratedInjector,
      ch.tus.ain.presentation.profile.basicprofile.BasicUserProfileActivity_GeneratedInjector,
      ch.tus.ain.presentation.profile.editbasicprofile.EditBasicUserProfileActivity_GeneratedInjector,
      ch.tus.ain.presentation.signalinfo.SignalInfoActivity_GeneratedInjector,
      ch.tus.ain.presentation.singleflippering.SingleFlipperingActivity_GeneratedInjector,
      ch.tus.ain.presentation.splash.SplashScreenActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  @Subcomponent(
      modules = {
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          ch.tus.ain.presentation.agb.AGBViewModel_HiltModules.KeyModule.class,
          ch.tus.ain.presentation.changepassword.ChangePasswordViewModel_HiltModules.KeyModule.class,
          ch.tus.ain.presentation.channelchecker.ChannelCheckerViewModel_HiltModules.KeyModule.class,
          ch.tus.ain.presentation.code.CodeViewModel_HiltModules.KeyModule.class,
          ch.tus.ain.presentation.conferencecall.ConferenceCallViewModel_HiltModules.KeyModule.class,
          ch.tus.ain.presentation.confirmemail.ConfirmEmailViewModel_HiltModules.KeyModule.class,
          ch.tus.ain.presentation.profile.editbasicprofile.EditBasicUserProfileViewModel_HiltModules.KeyModule.class,
          dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          ch.tus.ain.presentation.home.HomeViewModel_HiltModules.KeyModule.class,
          ch.tus.ain.presentation.conferencecall.incomingcall.IncomingCallViewModel_HiltModules.KeyModule.class,
          ch.tus.ain.presentation.instruction.InstructionViewModel_HiltModules.KeyModule.class,
          ch.tus.ain.presentation.login.LoginViewModel_HiltModules.KeyModule.class,
          ch.tus.ain.presentation.multipleflippering.MultipleFlipperingViewModel_HiltModules.KeyModule.class,
          ch.tus.ain.presentation.protocol.newprotocol.NewProtocolViewModel_HiltModules.KeyModule.class,
          ch.tus.ain.presentation.notice.NoticesViewModel_HiltModules.KeyModule.class,
          ch.tus.ain.presentation.objectdetails.ObjectDetailsViewModel_HiltModules.KeyModule.class,
          ch.tus.ain.presentation.objectlist.ObjectListViewModel_HiltModules.KeyModule.class,
          ch.tus.ain.presentation.profile.ProfileViewModel_HiltModules.KeyModule.class,
          ch.tus.ain.presentation.protocol.ProtocolViewModel_HiltModules.KeyModule.class,
          ch.tus.ain.presentation.register.RegisterViewModel_HiltModules.KeyModule.class,
          ch.tus.ain.presentation.resetpassword.ResetPasswordViewModel_HiltModules.KeyModule.class,
          ch.tus.ain.presentation.setting.SettingViewModel_HiltModules.KeyModule.class,
          ch.tus.ain.presentation.singleflippering.SingleFlipperingViewModel_HiltModules.KeyModule.class,
          ch.tus.ain.data.viewmodel.UnOpenedNoticeViewModel_HiltModules.KeyModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Service component with no modules of its own, so FCMService is injected only from bindings
   * that SingletonC provides.
   */
  @Subcomponent
  public abstract static class ServiceC implements FCMService_GeneratedInjector, ServiceComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  @Component(
      modules = {
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          ch.tus.ain.di.AppLocalModule.class,
          ch.tus.ain.di.AppModule.class,
          ApplicationContextModule.class,
          dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements AndroidApplication_GeneratedInjector,
      ch.tus.ain.presentation.conferencecall.IncomingCallBroadcastReceiver_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }
}

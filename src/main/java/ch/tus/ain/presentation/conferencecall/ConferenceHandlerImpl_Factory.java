/*
 * Builds a ConferenceHandlerImpl from an Android Context and an AudioSwitch, both drawn from
 * providers at the moment get() is called.
 */
package ch.tus.ain.presentation.conferencecall;

import android.content.Context;

import com.twilio.audioswitch.AudioSwitch;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConferenceHandlerImpl_Factory implements Factory<ConferenceHandlerImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<AudioSwitch> audioSwitchProvider;

  /**
   * Stores only the providers; no Context or AudioSwitch is obtained until get() runs.
   */
  public ConferenceHandlerImpl_Factory(Provider<Context> contextProvider,
      Provider<AudioSwitch> audioSwitchProvider) {
    this.contextProvider = contextProvider;
    this.audioSwitchProvider = audioSwitchProvider;
  }

  @Override
  public ConferenceHandlerImpl get() {
    // Each call constructs a new ConferenceHandlerImpl, so this factory itself shares nothing
    // between callers.
    return newInstance(contextProvider.get(), audioSwitchProvider.get());
  }

  public static ConferenceHandlerImpl_Factory create(Provider<Context> contextProvider,
      Provider<AudioSwitch> audioSwitchProvider) {
    return new ConferenceHandlerImpl_Factory(contextProvider, audioSwitchProvider);
  }

  public static ConferenceHandlerImpl newInstance(Context context, AudioSwitch audioSwitch) {
    return new ConferenceHandlerImpl(context, audioSwitch);
  }
}

package com.driver.tripmastercameroon.modules.newAuthModule.viewModelRepository;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

/**
 * MainActivity's state shared with its fragments: whether the activity is in the foreground (set
 * in onResume / onPause; the splash waits for it before going on) and whether the splash has
 * started its timer, which must survive a rotation. Written in Java so that Kotlin reads
 * isInForeground both as a call and as a property.
 */
public class MainViewModel extends AndroidViewModel {
    /**
     * Starts with no value, so observers are not called until onResume or onPause first sets it.
     */
    private final MutableLiveData<Boolean> isInForeground = new MutableLiveData<>();
    public boolean isSplashTimerCalled = false;

    public MainViewModel(@NonNull Application application, @NonNull MainRepository mainRepository) {
        super(application);
    }

    /**
     * Returns the mutable holder itself, so callers both set and observe it.
     */
    public MutableLiveData<Boolean> isInForeground() {
        return isInForeground;
    }
}

package com.driver.tripmastercameroon.utils;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCaller;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;

/**
 * An activity-result launcher registered once (while its activity or fragment is created) that
 * takes its result callback with each launch, so one launcher serves every place that starts a
 * screen or asks for a permission.
 */
public class BetterActivityResult<Input, Result> {

    public interface OnActivityResult<O> {
        void onActivityResult(O result);
    }

    private final ActivityResultLauncher<Input> launcher;
    private OnActivityResult<Result> onActivityResult;

    private BetterActivityResult(ActivityResultCaller caller, ActivityResultContract<Input, Result> contract) {
        // Registration has to happen before the caller is started. The lambda reads the field only
        // when the result arrives, so it sees the latest launch's callback.
        launcher = caller.registerForActivityResult(contract, result -> {
            // Null when a result arrives before any launch has set a callback in this instance,
            // such as after the process was recreated.
            if (onActivityResult != null) {
                onActivityResult.onActivityResult(result);
            }
        });
    }

    public static <I, O> BetterActivityResult<I, O> registerForActivityResult(ActivityResultCaller caller, ActivityResultContract<I, O> contract) {
        return new BetterActivityResult<>(caller, contract);
    }

    public static BetterActivityResult<Intent, ActivityResult> registerActivityForResult(ActivityResultCaller caller) {
        return registerForActivityResult(caller, new ActivityResultContracts.StartActivityForResult());
    }

    /**
     * The callback replaces the one of an earlier launch whose result has not come yet.
     */
    public void launch(Input input, OnActivityResult<Result> onActivityResult) {
        // Set before launching, so a result can never find the previous callback.
        this.onActivityResult = onActivityResult;
        launcher.launch(input);
    }
}

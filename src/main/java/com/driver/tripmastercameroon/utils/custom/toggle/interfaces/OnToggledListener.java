package com.driver.tripmastercameroon.utils.custom.toggle.interfaces;

import com.driver.tripmastercameroon.utils.custom.toggle.widget.LabeledSwitch;

/**
 * Told when the user turns a {@link LabeledSwitch} on or off.
 */
public interface OnToggledListener {
    /**
     * isOn is the state after the tap has toggled it.
     */
    void onSwitched(LabeledSwitch labeledSwitch, boolean isOn);
}

/*
 * Holds a pair of COM registration modes, one used for registration and one for unregistration,
 * each with its own getter and setter.
 */
package com.zaldetra.bladelogic.rest.beans.jobs.deploy;

import com.zaldetra.bladelogic.rest.types.ComRegisterModes;

public class ComSettingsBean implements IComSettings {

    private ComRegisterModes comRegisterSettings;
    private ComRegisterModes comUnRegisterSettings;
    
    /**
     * The empty constructor leaves both modes null.
     */
    public ComSettingsBean() {}

    /**
     * Argument order matters because both parameters share the ComRegisterModes type: the first
     * sets the registration mode and the second the unregistration mode.
     */
    public ComSettingsBean(ComRegisterModes registerSettings,
            ComRegisterModes unregisterSettings) {
        this.comRegisterSettings = registerSettings;
        this.comUnRegisterSettings = unregisterSettings;
    }

    @Override
    public ComRegisterModes getRegistrationSettings() {
        return this.comRegisterSettings;
    }

    @Override
    public ComRegisterModes getUnRegistrationSettings() {
        return this.comUnRegisterSettings;
    }

    @Override
    public void setRegistrationSettings(ComRegisterModes registerationSettings) {
        this.comRegisterSettings = registerationSettings;
    }

    @Override
    public void setUnRegistrationSettings(ComRegisterModes unRegisterationSettings) {
        this.comUnRegisterSettings = unRegisterationSettings;
    }

}

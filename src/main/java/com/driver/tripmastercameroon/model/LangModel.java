package com.driver.tripmastercameroon.model;

/**
 * One entry of the server's "Language" list (commonapi/getallinone), kept in Pref and read back
 * through Controller.getLangList. isChecked is the language screen's own selection mark.
 */
public class LangModel extends BaseModel {
    private String code;
    private String name;
    /**
     * "1" for a language the driver may pick, "0" for one shown greyed out.
     */
    private String active;
    /**
     * "1" on the language applied before the driver has chosen one.
     */
    private String isDefault;
    /**
     * Screen state only; as a primitive it reads false whenever nothing set it.
     */
    private boolean isChecked;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getActive() {
        return active;
    }

    /**
     * Kept as the server's string: compare with "1", not as a boolean.
     */
    public String getIsDefault() {
        return isDefault;
    }

    public boolean getisChecked() {
        return isChecked;
    }

    public void setisChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }
}

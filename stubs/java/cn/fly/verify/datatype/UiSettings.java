/*
 * Plain stand-in for MobTech one-tap login (cn.fly.verify, a sign-in service from a vendor
 * repository; not served here): the look of the one-tap login page, made by its Builder.
 */
package cn.fly.verify.datatype;

public class UiSettings {
    final boolean dialogTheme;
    final boolean switchAccHidden;
    final boolean checkboxDefaultState;

    private UiSettings(Builder builder) {
        dialogTheme = builder.dialogTheme;
        switchAccHidden = builder.switchAccHidden;
        checkboxDefaultState = builder.checkboxDefaultState;
    }

    public static class Builder {
        private boolean dialogTheme;
        private boolean switchAccHidden;
        private boolean checkboxDefaultState;

        public Builder setDialogTheme(boolean dialogTheme) {
            this.dialogTheme = dialogTheme;
            return this;
        }

        public Builder setSwitchAccHidden(boolean hidden) {
            this.switchAccHidden = hidden;
            return this;
        }

        public Builder setCheckboxDefaultState(boolean checked) {
            this.checkboxDefaultState = checked;
            return this;
        }

        public UiSettings build() {
            return new UiSettings(this);
        }
    }
}

/*
 * Event telling which of the two profile fields, nickname or avatar, an edit changed.
 */
package caltetra.com.coinparty.modular.user.edit;

public class EditUserInformationEvent {
    public boolean nickNameChanged;
    public boolean portraitChanged;

    public EditUserInformationEvent(boolean nickNameChanged, boolean portraitChanged) {
        this.nickNameChanged = nickNameChanged;
        this.portraitChanged = portraitChanged;
    }
}

package permission;

import com.symenex.gprinter.R;

/**
 * Texts of the permission info dialog: its title, the message when the caller gives none, and the
 * header above the list of permissions asked for.
 */
public class PermissionStrings {
    public static int infoTitle = R.string.permission_info_title;
    public static int infoDefaultMessage = R.string.permission_info_message;
    public static int infoHeader = R.string.permission_info_header;
}

package json;

import com.google.gson.Gson;
import com.symenex.gprinter.core.json.GsonUtil;
import com.symenex.gprinter.entity.LabelBoard;

/**
 * Copies and serialises label boards through JSON, so a copy shares no element objects with its
 * source and transient state (such as selection) is left behind.
 */
public final class LabelBoardCloner {
    private static final LabelBoardCloner INSTANCE = new LabelBoardCloner();

    private LabelBoardCloner() {
    }

    public static LabelBoardCloner getInstance() {
        return INSTANCE;
    }

    public static Gson getGson() {
        return GsonUtil.getGson();
    }

    public String serialize(Object board) {
        return getGson().toJson(board);
    }

    /** A deep copy of the board; null gives null. */
    public LabelBoard clone(LabelBoard board) {
        return board == null ? null : getGson().fromJson(serialize(board), LabelBoard.class);
    }
}

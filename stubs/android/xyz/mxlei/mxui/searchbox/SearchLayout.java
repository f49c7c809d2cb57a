package xyz.mxlei.mxui.searchbox;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for xyz.mxlei.mxui.searchbox.SearchLayout of the UI library xyz.mxlei.mxui (no registry
 * serves it): a search box. Confirming the text from the keyboard searches for it and adds it to
 * the search history; emptying the box leaves the search (Back).
 */
public class SearchLayout extends LinearLayout {
    public final EditText et_searchtext_search;
    private final ArrayList<String> history = new ArrayList<>();
    private setSearchCallBackListener listener;

    public SearchLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        et_searchtext_search = new EditText(context);
        et_searchtext_search.setSingleLine(true);
        et_searchtext_search.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        addView(et_searchtext_search, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        et_searchtext_search.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE
                    || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN)) {
                search(v.getText().toString().trim());
                return true;
            }
            return false;
        });
        et_searchtext_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 0 && listener != null) {
                    listener.Back();
                }
            }
        });
    }

    /**
     * @param historyList earlier searches (may be null)
     * @param hotList suggested searches (may be null; this box shows none)
     * @param listener told of each search and of leaving it
     */
    public void initData(List<String> historyList, List<String> hotList, setSearchCallBackListener listener) {
        history.clear();
        if (historyList != null) {
            history.addAll(historyList);
        }
        this.listener = listener;
    }

    private void search(String text) {
        if (listener == null) {
            return;
        }
        if (!text.isEmpty()) {
            history.remove(text);
            history.add(0, text);
            listener.SaveOldData(new ArrayList<>(history));
        }
        listener.Search(text);
    }

    public interface setSearchCallBackListener {
        void Search(String str);

        void Back();

        void ClearOldData();

        void SaveOldData(ArrayList<String> list);
    }
}

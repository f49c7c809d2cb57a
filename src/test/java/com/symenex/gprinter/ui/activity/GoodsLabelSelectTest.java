package com.symenex.gprinter.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.symenex.gprinter.R;
import com.symenex.gprinter.entity.LabelBoard;
import com.symenex.gprinter.entity.LabelText;
import com.symenex.gprinter.entity.db.Goods;
import com.symenex.gprinter.entity.db.LabelBoardEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.config.AppRepository;
import io.reactivex.rxjava3.schedulers.Schedulers;

/** J16: a saved label bound to goods fields is offered for scanned goods; a tap fills it from the goods and opens the editor. */
@RunWith(RobolectricTestRunner.class)
public class GoodsLabelSelectTest {
    @Test
    public void goodsLabelIsFilledFromTheGoods() throws Exception {
        LabelBoard board = new LabelBoard();
        board.setVersion(6);
        board.setName("Price tag");
        board.setWidth(40);
        board.setHeight(30);
        board.setType(1);
        LabelText name = new LabelText();
        name.setContent("name here");
        name.setGoodsField("goodsName");
        board.getLabelTexts().add(name);
        LabelBoardEntity entity = new LabelBoardEntity();
        entity.setJson(board.toString());
        AppRepository.INSTANCE.getDatabase().insertLabelBoard(entity).subscribeOn(Schedulers.io()).blockingGet();
        Goods goods = new Goods();
        goods.setBarcode("6901234567892");
        goods.setGoodsName("Green tea");

        GoodsLabelSelectActivity select = Screens.open(new Intent(RuntimeEnvironment.getApplication(), GoodsLabelSelectActivity.class)
                .putExtra(GoodsLabelSelectActivity.EXTRA_GOODS, goods));
        RecyclerView list = select.findViewById(R.id.recycler_view);
        Screens.waitFor("the goods label offered", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        Screens.tap(list, 0);
        LabelEditActivity editor = Screens.open(shadowOf(select).getNextStartedActivity());
        LabelBoard shown = LabelEditActivityTest.canvas(editor, "Price tag").labelPanel.getLabel();
        assertEquals("Green tea", shown.getLabelTexts().get(0).getContent());
    }
}

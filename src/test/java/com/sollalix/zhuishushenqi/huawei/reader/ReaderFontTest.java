package com.sollalix.zhuishushenqi.huawei.reader;

import static com.sollalix.zhuishushenqi.huawei.TestMyApplication.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import android.graphics.Typeface;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.sollalix.zhuishushenqi.huawei.AppConstants;
import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.TestMyApplication;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class ReaderFontTest {

    @Before
    public void noFontDownloaded() {
        com.arcsoft.hpay100.b.c.y(AppConstants.FONT_DIR);
    }

    private static View row(FontSetingActivity fonts, int position) {
        ListView list = (ListView) fonts.findViewById(R.id.lv_font);
        return list.getAdapter().getView(position, null, list);
    }

    @Test
    public void aFontIsDownloadedFromTheServerAndTheReadersPagesAreSetInIt() throws Exception {
        ReaderActivity reader = ReadAloudTest.readWithMenu("b001");
        reader.findViewById(R.id.read_opt_setting).performClick();
        reader.findViewById(R.id.reader_setting_font).performClick();
        FontSetingActivity fonts = Robolectric.buildActivity(FontSetingActivity.class, Shadows.shadowOf(reader).getNextStartedActivity()).setup().get();
        assertEquals(6, ((ListView) fonts.findViewById(R.id.lv_font)).getCount());
        assertEquals(View.VISIBLE, row(fonts, 1).findViewById(R.id.btn_font_down).getVisibility());
        row(fonts, 1).findViewById(R.id.btn_font_down).performClick();
        await(() -> fonts.fonts.get(1).getState() == 2);
        assertEquals(new File("stubs/api-server/data/fonts/fz-yhzx.TTF").length(), new File(AppConstants.FONT_DIR + "yhzx.TTF").length());

        row(fonts, 1).findViewById(R.id.btn_font_start_using).performClick();
        assertEquals(4, fonts.fonts.get(1).getState());
        assertEquals(2, fonts.fonts.get(0).getState());
        assertEquals("yhzx.TTF", com.arcsoft.hpay100.b.c.f(RuntimeEnvironment.getApplication(), "font_type", ""));
        TextView content = (TextView) reader.pageBinders[1].getView().findViewById(R.id.reader_page_content);
        assertNotEquals(Typeface.DEFAULT, content.getTypeface());
        assertEquals(reader.pageLoader.theme.typeface, content.getTypeface());
    }

    @Test
    public void aFailedFontDownloadLeavesNoFileAndOffersTheDownloadAgain() throws Exception {
        TestMyApplication.server.setHostDown("cdn.example", true);
        FontSetingActivity fonts = Robolectric.buildActivity(FontSetingActivity.class).setup().get();
        row(fonts, 2).findViewById(R.id.btn_font_down).performClick();
        assertEquals(3, fonts.fonts.get(2).getState());
        await(() -> fonts.fonts.get(2).getState() == 1);
        assertFalse(new File(AppConstants.FONT_DIR + "qkbys.TTF").exists());
        assertEquals(1, com.sollalix.zhuishushenqi.huawei.util.font.FontManager.getFontList("system_font_default").get(2).getState());
    }
}

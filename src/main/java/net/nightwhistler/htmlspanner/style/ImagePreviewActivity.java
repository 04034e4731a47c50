package net.nightwhistler.htmlspanner.style;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.peltario.epubreader.archive.ZipEntryDispatcher;
import com.peltario.epubreader.view.ReaderController;

import java.io.InputStream;

/** A picture of the book (extra "src", its href) on a screen of its own; a tap closes it. */
public class ImagePreviewActivity extends Activity {
    ImageView imageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.imageView = new ImageView(this);
        this.imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        this.imageView.setBackgroundColor(0xff000000);
        this.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setContentView(this.imageView);
        ReaderController.getInstance().fetchBookData(getIntent().getStringExtra("src"), new ZipEntryDispatcher.EntryListener() {
            @Override
            public void onEntry(String name, InputStream input) {
                imageView.setImageBitmap(BitmapFactory.decodeStream(input));
            }
        });
    }
}

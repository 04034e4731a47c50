package com.sollalix.zhuishushenqi.huawei.widget;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.model.Game;
import com.sollalix.zhuishushenqi.huawei.util.AnalyticsTracker;
import com.sollalix.zhuishushenqi.huawei.util.UserSession;

/**
 * A game's button: plays a micro game, starts an installed app, or (after a confirmation)
 * downloads the app's package through the system's download manager.
 */
public class GameDownloadButton extends TextView implements View.OnClickListener {
    private Game game;

    public GameDownloadButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
    }

    public void bind(Game game) {
        this.game = game;
        setEnabled(true);
        setText(game.isH5Game() ? R.string.game_play : UserSession.isAppInstalled(getContext(), game.getAndroidPackageName()) ? R.string.game_open : R.string.game_download);
    }

    @Override
    public void onClick(View view) {
        if (this.game.isH5Game()) {
            UserSession.launchMicroGame(getContext(), this.game);
        } else if (UserSession.isAppInstalled(getContext(), this.game.getAndroidPackageName())) {
            UserSession.launchApp(getContext(), this.game.getAndroidPackageName());
        } else {
            uk.me.lewisdeane.ldialogs.f builder = new uk.me.lewisdeane.ldialogs.f((Activity) getContext()).a(R.string.game_download);
            builder.e = getContext().getString(R.string.game_download_confirm, this.game.getName(), this.game.getSize());
            builder.a(getContext().getString(R.string.game_download), new GameDownloadConfirmListener(this)).b(getContext().getString(R.string.cancel), null).b();
        }
    }

    final void startDownload() {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(this.game.getDownloadLink()));
        request.setTitle(this.game.getName());
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        ((DownloadManager) getContext().getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
        AnalyticsTracker.trackGameCenterAppDownload(getContext(), this.game.getAndroidPackageName());
        setText(R.string.game_downloading);
        setEnabled(false);
    }
}

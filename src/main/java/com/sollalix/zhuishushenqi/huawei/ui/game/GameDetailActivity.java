package com.sollalix.zhuishushenqi.huawei.ui.game;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.api.ApiClient;
import com.sollalix.zhuishushenqi.huawei.model.Game;
import com.sollalix.zhuishushenqi.huawei.model.GameGiftRoot;
import com.sollalix.zhuishushenqi.huawei.task.BaseAsyncTask;
import com.sollalix.zhuishushenqi.huawei.ui.BaseLoadingActivity;
import com.sollalix.zhuishushenqi.huawei.ui.SmartImageView;
import com.sollalix.zhuishushenqi.huawei.util.AnalyticsTracker;
import com.sollalix.zhuishushenqi.huawei.util.UserSession;
import com.sollalix.zhuishushenqi.huawei.widget.GameDownloadButton;
import com.sollalix.zhuishushenqi.huawei.widget.GameGiftView;

/**
 * A game's page: the game with its button (play, open or download) and its gifts. A micro game
 * played on this device (local) is shown as the device keeps it.
 */
public class GameDetailActivity extends BaseLoadingActivity {
    private String gameId;
    private boolean h5;
    private boolean local;

    public static Intent createIntent(Context context, String gameId) {
        return createIntent(context, gameId, false, false);
    }

    public static Intent buildIntent(Context context, String gameId) {
        return createIntent(context, gameId);
    }

    public static Intent createIntent(Context context, String gameId, boolean h5, boolean local) {
        return new Intent(context, GameDetailActivity.class).putExtra("game_id", gameId).putExtra("h5", h5).putExtra("local", local);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflateContent(R.layout.activity_game_detail);
        this.gameId = getIntent().getStringExtra("game_id");
        this.h5 = getIntent().getBooleanExtra("h5", false);
        this.local = getIntent().getBooleanExtra("local", false);
        setActionBarTitle(getString(R.string.game_center));
        loadData();
    }

    @Override
    protected final void loadData() {
        if (this.local) {
            for (Game game : UserSession.getLocalGames(this)) {
                if (game.get_id().equals(this.gameId)) {
                    showGame(game);
                    return;
                }
            }
        }
        showLoading();
        new LoadGameTask().start(this.gameId);
    }

    private void showGame(Game game) {
        showContent();
        setActionBarTitle(game.getName());
        AnalyticsTracker.trackGameDetailOpened(this, game.getName());
        ((SmartImageView) findViewById(R.id.game_icon)).setImageUrl(game.getFullIcon(), R.drawable.cover_default);
        ((TextView) findViewById(R.id.game_name)).setText(game.getName());
        ((TextView) findViewById(R.id.game_desc)).setText(game.getShortDesc());
        ((GameDownloadButton) findViewById(R.id.game_button)).bind(game);
        new LoadGiftsTask().start(this.gameId, UserSession.isLoggedIn() ? UserSession.getAccount().getToken() : null);
    }

    final class LoadGameTask extends BaseAsyncTask<String, Void, Game> {
        @Override
        protected Game doInBackground(String... params) {
            try {
                return ApiClient.getApi().getGame(params[0]);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(Game game) {
            if (game == null) {
                showError();
            } else {
                showGame(game);
            }
        }
    }

    final class LoadGiftsTask extends BaseAsyncTask<String, Void, GameGiftRoot> {
        @Override
        protected GameGiftRoot doInBackground(String... params) {
            try {
                return ApiClient.getApi().getGameGifts(params[0], params[1]);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(GameGiftRoot root) {
            if (root != null && root.ok) {
                ((GameGiftView) findViewById(R.id.game_gifts)).bind(root, h5 ? 1 : 0);
            }
        }
    }
}

package com.sollalix.zhuishushenqi.huawei.util.xunfeiutil;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.api.ApiClient;
import com.sollalix.zhuishushenqi.huawei.db.XunFeiCurrent.CurrentSpeakerDao;
import com.sollalix.zhuishushenqi.huawei.event.BoolEvent;
import com.sollalix.zhuishushenqi.huawei.event.EventBus;
import com.sollalix.zhuishushenqi.huawei.model.XunFeiPayPlan;
import com.sollalix.zhuishushenqi.huawei.task.BaseAsyncTask;
import com.sollalix.zhuishushenqi.huawei.ui.BaseActivity;
import com.sollalix.zhuishushenqi.huawei.util.ActivityStack;
import com.sollalix.zhuishushenqi.huawei.util.JsonUtils;
import com.sollalix.zhuishushenqi.huawei.util.PayPlanPresenter;
import com.sollalix.zhuishushenqi.huawei.util.UserSession;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The reading voices (extra "tag"): the server's voices, a tap adds one to one's own (a paid one
 * once its payment ended paid, PayPlanPresenter, and the server's list has it "paid"); with
 * "manage", one's own. One's own are the JSON the reader's read-aloud settings list
 * ({"info": [voices]}): the signed-in user's (CurrentSpeakerDao), else this device's (preferences
 * "speaker_preference", "current_speaker").
 */
public class SpeakerSetting extends BaseActivity implements AdapterView.OnItemClickListener {
    private ListView list;
    private JSONArray voices = new JSONArray();
    /** The paid voice being paid for. */
    private JSONObject paying;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_speaker_setting);
        boolean manage = "manage".equals(getIntent().getStringExtra("tag"));
        setActionBarTitle(getString(manage ? R.string.speaker_manage_title : R.string.speaker_title));
        this.list = (ListView) findViewById(R.id.speaker_list);
        if (manage) {
            show(own(this));
        } else {
            this.list.setOnItemClickListener(this);
            new VoicesTask(null).start();
        }
        EventBus.getInstance().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getInstance().unregister(this);
        super.onDestroy();
    }

    /** One's own voices. */
    static JSONArray own(Context context) {
        String json = UserSession.isLoggedIn() ? CurrentSpeakerDao.getCurrent(UserSession.getUserId()) : null;
        if (json == null) {
            json = context.getSharedPreferences("speaker_preference", Context.MODE_PRIVATE).getString("current_speaker", "");
        }
        try {
            return new JSONObject(json).getJSONArray("info");
        } catch (JSONException e) {
            return new JSONArray();
        }
    }

    private static boolean contains(JSONArray voices, JSONObject voice) {
        for (int i = 0; i < voices.length(); i++) {
            JSONObject other = voices.optJSONObject(i);
            if (other.optString("name").equals(voice.optString("name")) && other.optString("engineType").equals(voice.optString("engineType"))) {
                return true;
            }
        }
        return false;
    }

    private void add(JSONObject voice) {
        JSONArray own = own(this);
        own.put(voice);
        String json = "{\"info\":" + own + "}";
        if (UserSession.isLoggedIn()) {
            CurrentSpeakerDao.saveCurrent(UserSession.getUserId(), json);
        } else {
            getSharedPreferences("speaker_preference", Context.MODE_PRIVATE).edit().putString("current_speaker", json).apply();
        }
        ActivityStack.showToastRes(this, R.string.speaker_added);
        show(this.voices);
    }

    /** Each voice with its engine, its price and whether it is one's own. */
    private void show(JSONArray voices) {
        this.voices = voices;
        JSONArray own = own(this);
        List<String> rows = new ArrayList<String>();
        for (int i = 0; i < voices.length(); i++) {
            JSONObject voice = voices.optJSONObject(i);
            int price = voice.optInt("price");
            rows.add(voice.optString("nickname") + "  " + getString("local".equals(voice.optString("engineType")) ? R.string.tts_engine_local : R.string.tts_engine_cloud)
                    + "  " + (contains(own, voice) ? getString(R.string.speaker_added) : price == 0 ? getString(R.string.speaker_free) : getString(R.string.speaker_price, price)));
        }
        this.list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, rows));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        JSONObject voice = this.voices.optJSONObject(position);
        if (contains(own(this), voice)) {
            ActivityStack.showToastRes(this, R.string.speaker_added);
        } else if (voice.optInt("price") == 0) {
            add(voice);
        } else if (UserSession.checkLogin(this) != null) {
            this.paying = voice;
            new PayPlanPresenter(this).showPayPlan(voice.optString("name"), JsonUtils.fromJson(voice.toString(), XunFeiPayPlan.class));
        }
    }

    /** The payment of a paid voice ended: paid, it is one's own once the server's list says so. */
    @Subscribe
    public void onPaid(BoolEvent event) {
        if (event.getValue() && this.paying != null) {
            new VoicesTask(this.paying).start();
        }
        this.paying = null;
    }

    /** The server's voices; then the paid voice, if the server has it paid. */
    final class VoicesTask extends BaseAsyncTask<Void, Void, String> {
        private final JSONObject paid;

        VoicesTask(JSONObject paid) {
            this.paid = paid;
        }

        @Override
        protected String doInBackground(Void... params) {
            try {
                return ApiClient.getInstance().getVoices(UserSession.getToken());
            } catch (Exception e) {
                return null;
            }
        }

        @Override
        protected void onPostExecute(String json) {
            try {
                show(new JSONObject(json).getJSONArray("info"));
                for (int i = 0; this.paid != null && i < voices.length(); i++) {
                    if (voices.optJSONObject(i).optBoolean("paid") && this.paid.optString("packId").equals(voices.optJSONObject(i).optString("packId"))) {
                        add(this.paid);
                        break;
                    }
                }
            } catch (JSONException | NullPointerException e) {
                ActivityStack.showToastRes(SpeakerSetting.this, R.string.reader_load_failed);
            }
        }
    }
}

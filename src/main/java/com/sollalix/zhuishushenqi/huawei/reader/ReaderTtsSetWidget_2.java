/*
 * Builds the reader's text-to-speech settings panel. init wires the engine radio group, four
 * sleep-timer buttons, the speed bar, the more-voices link and the exit button, and it must run
 * before the list, timer and speech methods because it sets prefs, timer and every view reference.
 * Opening the panel through toggle or selectEngine rebuilds the cloud or local voice list from a
 * speaker JSON. loadSpeakerJson takes that JSON from the XunFeiCurrent table for a logged-in user
 * and from the speaker_preference file otherwise. applySpeechParams pushes the chosen engine,
 * voice, ent, resource paths and speed into the SpeechSynthesizer, while the static startTimer and
 * cancelTimer share timerTask and remainingSeconds to run and stop a one-second countdown.
 */
package com.sollalix.zhuishushenqi.huawei.reader;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.arcsoft.hpay100.b.c;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.util.ResourceUtil;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.sollalix.zhuishushenqi.huawei.MyApplication;
import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.adapter.VoicerListAdapter;
import com.sollalix.zhuishushenqi.huawei.db.helper.DatabaseManager;
import com.sollalix.zhuishushenqi.huawei.model.XunFeiVoicerBean;
import com.sollalix.zhuishushenqi.huawei.util.AnalyticsTracker;
import com.sollalix.zhuishushenqi.huawei.util.UserSession;
import com.sollalix.zhuishushenqi.huawei.util.xunfeiutil.SpeakerSetting;
import com.sollalix.zhuishushenqi.huawei.util.xunfeiutil.SpeechResourcePaths;
import com.sollalix.zhuishushenqi.huawei.view.HorizontalListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@NBSInstrumented
public class ReaderTtsSetWidget_2 extends LinearLayout {
	public RadioGroup engineGroup;
	public RadioButton localRadio;
	public RadioButton cloudRadio;

	public SharedPreferences prefs;
	LinearLayout voicerGroup;
	HorizontalListView localVoicerList;
	HorizontalListView cloudVoicerList;
	TextView[] timeButtons;
	/**
	 * Countdown lengths in seconds for the four time buttons, index-aligned with timeLabels and
	 * timeButtons: 300, 900, 1800 and 3600.
	 */
	int[] timeSeconds = new int[] { 5 * 60, 15 * 60, 30 * 60, 60 * 60 };
	/**
	 * Fallback labels only; init replaces them with string resources, and cancelTimer and
	 * refreshTimeButtons restore a button's text from this array.
	 */
	String timeLabels[] = new String[] { "5分钟", "15分钟", "30分钟", "60分钟" };
	/**
	 * -1 means no time option is chosen; refreshTimeButtons highlights the button at this index,
	 * and cancelTimer sets it back to -1 on exit.
	 */
	int selectedTimeIndex = -1;
	private TextView moreVoiceButton;
	private SeekBar speedSeekBar;
	private Button exitButton;
	PlayChangeListener playChangeListener;
	/**
	 * Set by setPause and toggle, cleared by startTimer, read through isPaused.
	 */
	boolean paused = false;

	Timer timer;
	TimerTask timerTask;
	int remainingSeconds; // 余下的秒数

	List<XunFeiVoicerBean> localVoicers = new ArrayList<XunFeiVoicerBean>();
	List<XunFeiVoicerBean> cloudVoicers = new ArrayList<XunFeiVoicerBean>();
	private SpeechSynthesizer synthesizer;
	/**
	 * Static, so both voice names are shared by every instance; on exit cancelTimer blanks
	 * whichever one belongs to the engine not in use.
	 */
	public static String localVoicer;
	public static String cloudVoicer;
	/**
	 * Compared against "cloud" and "local": it decides which list keeps parsed voices in
	 * buildCloudVoicers and buildLocalVoicers, and which branch applySpeechParams takes.
	 */
	String engineType = "cloud";
	/**
	 * Speaker JSON whose info array holds entries with name, nickname, engineType, price,
	 * speakerId and ent; loadSpeakerJson reloads it on every list rebuild.
	 */
	private String speakerJson = "";
	private boolean ready = false;
	VoicerListAdapter localAdapter, cloudAdapter;

	Handler handler = new TtsCountdownHandler(this);

	// Cancels the running countdown, restores the time button and, when exiting, closes the widget
	static void cancelTimer(ReaderTtsSetWidget_2 widget, int index, boolean exit) {
		// Cancelling only the task keeps the shared Timer usable, so startTimer can schedule a new
		// task on it later.
		if (widget.timerTask != null) {
			widget.timerTask.cancel();
		}
		// The bounds check lets callers pass -1, the value of selectedTimeIndex when nothing is
		// chosen, without touching any button.
		if (index >= 0 && index < widget.timeButtons.length) {
			widget.timeButtons[index].setText(widget.timeLabels[index]);
			widget.timeButtons[index].setBackgroundResource(R.drawable.tts_widget_text_bg);
		}
		// The exit path resets and hides playback, then passes the engine type in use to c.g under
		// lastEngineType, the same key init passes to c.f.
		if (exit) {
			widget.selectedTimeIndex = -1;
			// playChangeListener must already be set here, or these calls throw a
			// NullPointerException.
			widget.playChangeListener.onPlayingChanged(true);
			widget.playChangeListener.onPlayReset();
			widget.setVisibility(View.GONE);
			if ("local".equals(widget.engineType)) {
				cloudVoicer = "";
			} else {
				localVoicer = "";
			}
			c.g(widget.getContext(), "lastEngineType", widget.engineType);
			AnalyticsTracker.trackTtsExit(widget.getContext());
		}
	}

	// Starts a one-second countdown for the selected time option
	static void startTimer(ReaderTtsSetWidget_2 widget, int index) {
		// A new countdown clears the pause flag before playback resumes.
		widget.paused = false;
		// Only one countdown runs at a time: the earlier task is cancelled before remainingSeconds
		// is reloaded, so choosing 15 minutes during a 5-minute run restarts from 900.
		if (widget.timerTask != null) {
			widget.timerTask.cancel();
		}
		widget.remainingSeconds = widget.timeSeconds[index];
		widget.timerTask = new TtsCountdownTask(widget, index);
		// The first tick comes after one second and then every second after it; timer is created
		// in init, so init must have run first.
		widget.timer.schedule(widget.timerTask, 1000L, 1000L);
		widget.playChangeListener.onPlayResume();
	}

	/**
	 * Opens the SpeakerSetting activity and hands it the caller's tag as the "tag" extra.
	 */
	static void openSpeakerSetting(ReaderTtsSetWidget_2 widget, String tag) {
		Intent intent = new Intent(widget.getContext(), SpeakerSetting.class);
		intent.putExtra("tag", tag);
		widget.getContext().startActivity(intent);
	}

	public ReaderTtsSetWidget_2(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ReaderTtsSetWidget_2(Context context) {
		super(context);
	}

	public final void init(SpeechSynthesizer speechSynthesizer) {
		this.prefs = getContext().getSharedPreferences("speaker_preference",
				Context.MODE_PRIVATE);
		MyApplication.getInstance().prepare();
		this.synthesizer = speechSynthesizer;
		// Engine and voices start from what c.f returns for lastEngineType, lastLocalVoicer and
		// lastCloudVoicer, with defaults cloud, empty and xiaoyan; prefs is set above because
		// loadSpeakerJson reads it.
		engineType = c.f(getContext(), "lastEngineType", "cloud");
		localVoicer = c.f(getContext(), "lastLocalVoicer", "");
		cloudVoicer = c.f(getContext(), "lastCloudVoicer", "xiaoyan");
		loadSpeakerJson();
		// Localized labels replace the hard-coded ones before any button text is restored from
		// timeLabels.
		timeLabels = new String[] { getContext().getString(R.string.tts_speech_time_5), getContext().getString(R.string.tts_speech_time_15),
				getContext().getString(R.string.tts_speech_time_30), getContext().getString(R.string.tts_speech_time_60) };
		voicerGroup = (LinearLayout) findViewById(R.id.ll_tts_voicer_group);
		cloudVoicerList = (HorizontalListView) findViewById(R.id.speaker_list_cloud);
		localVoicerList = (HorizontalListView) findViewById(R.id.speaker_list_local);

		engineGroup = (RadioGroup) findViewById(R.id.tts_rediogroup);
		cloudRadio = (RadioButton) findViewById(R.id.tts_radioCloud);
		localRadio = (RadioButton) findViewById(R.id.tts_radioLocal);
		engineGroup.setOnCheckedChangeListener(new EngineCheckListener(this));
		// Exactly four buttons, matching the four entries of timeSeconds and timeLabels; each
		// click listener is created with its own index.
		timeButtons = new TextView[4];
		timeButtons[0] = (TextView) findViewById(R.id.tts_time1);
		timeButtons[1] = (TextView) findViewById(R.id.tts_time2);
		timeButtons[2] = (TextView) findViewById(R.id.tts_time3);
		timeButtons[3] = (TextView) findViewById(R.id.tts_time4);
		for (int i = 0; i < timeButtons.length; i++) {
			timeButtons[i].setOnClickListener(new TtsOptionClickListener(this, i));
		}
		moreVoiceButton = (TextView) findViewById(R.id.tts_voice_more);
		moreVoiceButton.setOnClickListener(new MoreVoiceClickListener(this));

		speedSeekBar = (SeekBar) findViewById(R.id.tts_voice_speed);
		// The bar starts at whatever c.a returns for speech_speed, with 50 as the default.
		speedSeekBar.setProgress(c.a(getContext(), "speech_speed", 50));
		speedSeekBar
				.setOnSeekBarChangeListener(new SpeedChangeListener(this));
		exitButton = (Button) findViewById(R.id.tts_exit);
		exitButton.setOnClickListener(new ExitClickListener(this));

		// One Timer per init call; every countdown task is scheduled on it.
		timer = new Timer();

	}

	/**
	 * Logged-in users with an id get speakerJson from the first XunFeiCurrent row, and everyone
	 * else from current_speaker in prefs.
	 */
	private void loadSpeakerJson() {
		if (UserSession.isLoggedIn() && UserSession.getUserId() != null) {
			com.sollalix.zhuishushenqi.huawei.db.XunFeiCurrent.CurrentSpeakerDao
					.getInstance();
			Cursor cursor = DatabaseManager
					.getInstance()
					.query("XunFeiCurrent", null, null, null, null,
							null, null, null);
			Object object = null;
			// Only the first row is read, and the cursor is closed on both paths.
			if (cursor.moveToNext()) {
				object = cursor.getString(cursor.getColumnIndex("Current"));
				cursor.close();
			} else {
				cursor.close();
			}

			// With no stored row, the device-level current_speaker value is used and passed to
			// saveCurrent under the user's id, so the next load finds a row.
			if (object == null) {
				speakerJson = prefs.getString("current_speaker", "");
				com.sollalix.zhuishushenqi.huawei.db.XunFeiCurrent.CurrentSpeakerDao
						.getInstance();
				com.sollalix.zhuishushenqi.huawei.db.XunFeiCurrent.CurrentSpeakerDao
						.saveCurrent(UserSession.getUserId(), speakerJson);
			} else {
				com.sollalix.zhuishushenqi.huawei.db.XunFeiCurrent.CurrentSpeakerDao
						.getInstance();
				// When a row exists, the JSON itself comes from getCurrent for this user id, not
				// from the cursor value.
				speakerJson = com.sollalix.zhuishushenqi.huawei.db.XunFeiCurrent.CurrentSpeakerDao
						.getCurrent(UserSession.getUserId());
			}

		} else {
			speakerJson = prefs.getString("current_speaker", "");
		}
	}

	/**
	 * Rebuilds the cloud list and binds a new adapter. indexOf gives -1 when cloudVoicer is not in
	 * the list, for example after cancelTimer blanked it, and that -1 reaches both
	 * setSelectedPosition and setSelection.
	 */
	public final void refreshCloudVoicers() {
		cloudVoicers.clear();
		cloudVoicers = buildCloudVoicers();
		cloudAdapter = new VoicerListAdapter(getContext(), cloudVoicers);
		cloudVoicerList.setAdapter(cloudAdapter);
		List<String> voicerNames = new ArrayList<String>();
		for (XunFeiVoicerBean temp : cloudVoicers) {
			voicerNames.add(temp.getName());
		}
		int cloudVoicerIdx = voicerNames.indexOf(cloudVoicer);
		cloudAdapter.setSelectedPosition(cloudVoicerIdx);
		cloudAdapter.notifyDataSetChanged();
		cloudVoicerList.setSelection(voicerNames.indexOf(cloudVoicer));
		cloudVoicerList.setOnItemClickListener(new VoicerClickListener(this, false));
	}

	/**
	 * Same flow as refreshCloudVoicers, applied to localVoicers and localVoicer.
	 */
	public final void refreshLocalVoicers() {
		localVoicers.clear();
		localVoicers = buildLocalVoicers();
		localAdapter = new VoicerListAdapter(getContext(), localVoicers);
		localVoicerList.setAdapter(localAdapter);
		List<String> voicerNames = new ArrayList<String>();
		for (XunFeiVoicerBean temp : localVoicers) {
			voicerNames.add(temp.getName());
		}
		int localVoicerIdx = voicerNames.indexOf(localVoicer);
		localAdapter.setSelectedPosition(localVoicerIdx);
		localAdapter.notifyDataSetChanged();
		localVoicerList.setSelection(voicerNames.indexOf(localVoicer));
		localVoicerList
				.setOnItemClickListener(new VoicerClickListener(this, true));
	}

	/**
	 * Returns cloudVoicers itself, refilled in place after speakerJson is reloaded; with no JSON
	 * it holds just xiaoyan and the 更多 entry.
	 */
	private List<XunFeiVoicerBean> buildCloudVoicers() {
		loadSpeakerJson();
		if (TextUtils.isEmpty(speakerJson)) {
			cloudVoicers.clear();
			XunFeiVoicerBean xyVoicer = new XunFeiVoicerBean("xiaoyan", "王老师",
					"cloud");
			cloudVoicers.add(xyVoicer);
			XunFeiVoicerBean xyMoreVoicer = new XunFeiVoicerBean("更多", "添加声音",
					"cloud");
			cloudVoicers.add(xyMoreVoicer);
		} else {
			cloudVoicers.clear();
			try {
				JSONObject jsonObject = NBSJSONObjectInstrumentation.init(speakerJson);
				JSONArray speakerArray = jsonObject.optJSONArray("info");
				if (speakerArray != null) {
					// Logged-in users get every cloud voice except common, while anonymous users
					// get only those whose price parses to 0.
					if (UserSession.isLoggedIn()) {
						for (int i = 0; i < speakerArray.length(); i++) {
							String nickname = speakerArray.getJSONObject(i)
									.optString("nickname");
							String name = speakerArray.getJSONObject(i)
									.optString("name");
							String engineType = speakerArray.getJSONObject(i)
									.optString("engineType");
							XunFeiVoicerBean bean = new XunFeiVoicerBean(name,
									nickname, engineType);
							// Parsed entries are kept only while this.engineType is cloud, so on
							// the local engine the list falls back to xiaoyan plus 更多.
							if (!bean.getName().equals("common")
									&& "cloud".equals(this.engineType)
									&& "cloud".equals(bean.getEngineType())) {
								cloudVoicers.add(bean);
							}
						}
					} else {
						for (int i = 0; i < speakerArray.length(); i++) {
							String nickname = speakerArray.getJSONObject(i)
									.optString("nickname");
							String name = speakerArray.getJSONObject(i)
									.optString("name");
							String engineType = speakerArray.getJSONObject(i)
									.optString("engineType");
							// For example, a price of "0" keeps the voice and a price of "3" drops
							// it.
							int price = Integer.parseInt(speakerArray
									.getJSONObject(i).optString("price"));
							XunFeiVoicerBean bean = new XunFeiVoicerBean(name,
									nickname, engineType);
							bean.setPrice(price);
							if (!bean.getName().equals("common")
									&& bean.getPrice() == 0
									&& "cloud".equals(this.engineType)
									&& "cloud".equals(bean.getEngineType())) {
								cloudVoicers.add(bean);
							}
						}
					}

				}
			} catch (JSONException e) {
				e.printStackTrace();
			}

			List<String> voicerNames = new ArrayList<String>();
			for (XunFeiVoicerBean temp : cloudVoicers) {
				voicerNames.add(temp.getName());
			}
			// xiaoyan is added when absent, so a default voice is always on offer; for example,
			// info holding only one paid voice gives an anonymous user [xiaoyan, 更多].
			if (!voicerNames.contains("xiaoyan")) {
				XunFeiVoicerBean xyVoicer = new XunFeiVoicerBean("xiaoyan",
						"王老师", "cloud");
				cloudVoicers.add(xyVoicer);
			}
			// The 更多 entry always goes last.
			XunFeiVoicerBean xyMoreVoicer = new XunFeiVoicerBean("更多", "添加声音",
					"cloud");
			cloudVoicers.add(xyMoreVoicer);
		}
		return cloudVoicers;
	}

	/**
	 * Mirrors buildCloudVoicers for local voices but adds no default voice, so if nothing
	 * qualifies the list holds only the 更多 entry, which is tagged cloud.
	 */
	private List<XunFeiVoicerBean> buildLocalVoicers() {
		loadSpeakerJson();
		if (TextUtils.isEmpty(speakerJson)) {
			localVoicers.clear();
			XunFeiVoicerBean xyMoreVoicer = new XunFeiVoicerBean("更多", "添加声音",
					"cloud");
			localVoicers.add(xyMoreVoicer);
		} else {
			localVoicers.clear();
			try {
				JSONObject jsonObject = NBSJSONObjectInstrumentation.init(speakerJson);
				JSONArray speakerArray = jsonObject.optJSONArray("info");
				if (speakerArray != null) {
					if (UserSession.isLoggedIn()) {
						for (int i = 0; i < speakerArray.length(); i++) {
							String nickname = speakerArray.getJSONObject(i)
									.optString("nickname");
							String name = speakerArray.getJSONObject(i)
									.optString("name");
							String engineType = speakerArray.getJSONObject(i)
									.optString("engineType");
							XunFeiVoicerBean bean = new XunFeiVoicerBean(name,
									nickname, engineType);
							if (!bean.getName().equals("common")
									&& "local".equals(this.engineType)
									&& "local".equals(bean.getEngineType())) {
								localVoicers.add(bean);
							}
						}
					} else {
						for (int i = 0; i < speakerArray.length(); i++) {
							String nickname = speakerArray.getJSONObject(i)
									.optString("nickname");
							int price = Integer.parseInt(speakerArray
									.getJSONObject(i).optString("price"));
							String name = speakerArray.getJSONObject(i)
									.optString("name");
							String engineType = speakerArray.getJSONObject(i)
									.optString("engineType");
							XunFeiVoicerBean bean = new XunFeiVoicerBean(name,
									nickname, engineType);
							bean.setPrice(price);
							if (!bean.getName().equals("common")
									&& bean.getPrice() == 0
									&& "local".equals(this.engineType)
									&& "local".equals(bean.getEngineType())) {
								localVoicers.add(bean);
							}
						}
					}

				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			XunFeiVoicerBean xyMoreVoicer = new XunFeiVoicerBean("更多", "添加声音",
					"cloud");
			localVoicers.add(xyMoreVoicer);
		}

		return localVoicers;
	}

	/**
	 * Highlights the button at selectedTimeIndex and gives every other button the default
	 * background, gray text and its label back; the selected button's text is not reset here.
	 */
	final void refreshTimeButtons() {
		for (int i = 0; i < timeButtons.length; i++) {
			if (i == selectedTimeIndex) {
				timeButtons[i].setBackgroundResource(R.drawable.common_red_bg_normal1);
				timeButtons[i].setTextColor(getContext().getResources()
						.getColor(R.color.light_action_bar_bg));
			} else {
				timeButtons[i].setBackgroundResource(R.drawable.reader_tts_btn);
				timeButtons[i].setText(timeLabels[i]);
				timeButtons[i].setTextColor(getContext().getResources()
						.getColor(R.color.primary_gray));
			}
		}
	}

	/**
	 * operFlag 1 only stops playback; 2 marks playback as stopped, reapplies the parameters and
	 * starts again; 3 only reapplies; any other value does nothing. Without a listener the
	 * parameters are reapplied whatever the flag, and nothing happens while synthesizer is null.
	 */
	public void setSpeechVoice(String text, int operFlag) {
		if (synthesizer == null) {
			return;
		}
		if (playChangeListener != null){
			switch (operFlag) {
			case 1:
				playChangeListener.onPlayStop();
				break;
			case 2:
				playChangeListener.onPlayingChanged(false);
				applySpeechParams();
				playChangeListener.onPlayStart();
				break;
			case 3:
				applySpeechParams();
				break;
			}
		}else {
			applySpeechParams();
		}
	}

	private void applySpeechParams() {
		// Clearing params first keeps settings left over from the other engine out of the new
		// setup.
		synthesizer.setParameter("params", null);
		if (engineType.equals("cloud")) {
			synthesizer.setParameter("engine_type", "cloud");
			synthesizer.setParameter("voice_name", cloudVoicer);
			// ent comes from the matching cloud entry in the speaker JSON, or is an empty string
			// when there is none.
			synthesizer.setParameter("ent", findCloudEnt(cloudVoicer));
		} else {
			synthesizer.setParameter("engine_type", "local");
			// The local engine gets common.jet plus the voice's own .jet file, joined by
			// getResourcePaths.
			synthesizer.setParameter("tts_res_path",
					getResourcePaths());
			synthesizer.setParameter("voice_lang", "1");
			synthesizer.setParameter("voice_id",
					findLocalSpeakerId(localVoicer));
			synthesizer.setParameter("ent", findCloudEnt(localVoicer));
		}
		// auth_id is set to the user id only when the user is logged in and an account exists.
		if (UserSession.isLoggedIn()) {
			if (UserSession.getAccount() != null) {
				synthesizer.setParameter("auth_id",
						UserSession.getUserId());
			}
		}
		// A speed_preference string in prefs wins; otherwise the c.a value for speech_speed is
		// used as text, so 50 becomes "50".
		int speed = c.a(getContext(), "speech_speed", 50);
		synthesizer
				.setParameter(
						"speed",
						prefs.getString("speed_preference", speed + ""));
		synthesizer.setParameter("pitch",
				prefs.getString("pitch_preference", "50"));
		synthesizer.setParameter("volume",
				prefs.getString("volume_preference", "50"));
		synthesizer.setParameter("stream_type",
				prefs.getString("stream_preference", "3"));
		synthesizer.setParameter("request_audio_focus", "false");
	}

	/**
	 * Rereads the JSON from getCurrent for a logged-in user or from current_speaker in prefs, then
	 * returns speakerId of the local entry named voicerName. Cloud entries with that name are
	 * skipped, and "0" comes back for empty JSON, malformed JSON or no match.
	 */
	public final String findLocalSpeakerId(String voicerName) {
		String json;
		if (UserSession.isLoggedIn() && UserSession.getUserId() != null) {
			com.sollalix.zhuishushenqi.huawei.db.XunFeiCurrent.CurrentSpeakerDao
					.getInstance();
			json = com.sollalix.zhuishushenqi.huawei.db.XunFeiCurrent.CurrentSpeakerDao
					.getCurrent(UserSession.getUserId());
		} else {
			json = prefs.getString("current_speaker", "");
		}
		if (TextUtils.isEmpty(json)) {
			return "0";
		} else {
			try {
				JSONObject jsonObject = NBSJSONObjectInstrumentation.init(json);
				JSONArray speakerArray = jsonObject.optJSONArray("info");
				if (speakerArray != null) {
					for (int i = 0; i < speakerArray.length(); i++) {

						String name = speakerArray.getJSONObject(i).optString(
								"name");

						String engineType = speakerArray.getJSONObject(i)
								.optString("engineType");

						if (!"local".equals(engineType)) {
							continue;
						}

						if (name.equals(voicerName)) {
							return speakerArray.getJSONObject(i).optString(
									"speakerId");
						}
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}

			return "0";
		}

	}

	/**
	 * Same lookup as findLocalSpeakerId but over cloud entries only, returning their ent field, or
	 * an empty string when empty, malformed or unmatched.
	 */
	public final String findCloudEnt(String voicerName) {
		String json;
		if (UserSession.isLoggedIn() && UserSession.getUserId() != null) {
			com.sollalix.zhuishushenqi.huawei.db.XunFeiCurrent.CurrentSpeakerDao
					.getInstance();
			json = com.sollalix.zhuishushenqi.huawei.db.XunFeiCurrent.CurrentSpeakerDao
					.getCurrent(UserSession.getUserId());
		} else {
			json = prefs.getString("current_speaker", "");
		}
		if (TextUtils.isEmpty(json)) {
			return "";
		} else {
			try {
				JSONObject jsonObject = NBSJSONObjectInstrumentation.init(json);
				JSONArray speakerArray = jsonObject.optJSONArray("info");
				if (speakerArray != null) {
					for (int i = 0; i < speakerArray.length(); i++) {

						String name = speakerArray.getJSONObject(i).optString(
								"name");

						String engineType = speakerArray.getJSONObject(i)
								.optString("engineType");

						if (!"cloud".equals(engineType)) {
							continue;
						}

						if (name.equals(voicerName)) {
							return speakerArray.getJSONObject(i).optString(
									"ent");
						}
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}

			return "";
		}

	}

	/**
	 * Builds "common.jet;<localVoicer>.jet", each part from generateResourcePath with type path,
	 * under primaryDir when c.E returns true for it and under fallbackDir otherwise; a voice named
	 * abc yields the paths for common.jet and abc.jet.
	 */
	public final String getResourcePaths() {

		StringBuffer TTS_PATH = new StringBuffer();
		String res;
		if (c.E(SpeechResourcePaths.primaryDir)) {
			res = TTS_PATH
					.append(ResourceUtil.generateResourcePath(getContext(),
							ResourceUtil.RESOURCE_TYPE.path,
							SpeechResourcePaths.primaryDir + "common.jet"))
					.append(";")
					.append(ResourceUtil.generateResourcePath(
							getContext(),
							ResourceUtil.RESOURCE_TYPE.path,
							SpeechResourcePaths.primaryDir + localVoicer + ".jet"))
					.toString();

		} else {
			res = TTS_PATH
					.append(ResourceUtil.generateResourcePath(getContext(),
							ResourceUtil.RESOURCE_TYPE.path,
							SpeechResourcePaths.fallbackDir + "common.jet"))
					.append(";")
					.append(ResourceUtil.generateResourcePath(
							getContext(),
							ResourceUtil.RESOURCE_TYPE.path,
							SpeechResourcePaths.fallbackDir + localVoicer + ".jet"))
					.toString();
		}
		return res;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// claim all events that occur inside this widget
		return true;
	}

	public void setOnPlayChangeListener(PlayChangeListener playChangeListener) {
		this.playChangeListener = playChangeListener;
	}

	/**
	 * setOnPlayChangeListener must be called before toggle, the timer helpers or the exit path,
	 * since those call the listener without a null check; only setSpeechVoice checks for null.
	 */
	public interface PlayChangeListener {
		void onPlayStart();

		void onPlayResume();

		void onPlayStop();

		void onPlayReset();

		void onTimerSelected(int timerIdx);

		void onPlayingChanged(boolean playing);
	}

	/**
	 * Shows the panel, refreshes the time buttons and rebuilds the list for the given radio id;
	 * any other id, such as -1 when nothing is checked, leaves both lists unchanged.
	 */
	public final void selectEngine(int selectedEngine) {
		this.setVisibility(View.VISIBLE);
		refreshTimeButtons();
		switch (selectedEngine) {
		case R.id.tts_radioLocal:
			refreshLocalVoicers();
			break;
		case R.id.tts_radioCloud:
			refreshCloudVoicers();
			break;
		}

	}

	public final boolean isPaused() {
		return paused;
	}

	public void setPause(boolean paused) {
		this.paused = paused;
	}

	/** Reading aloud pauses and its settings show, or they close and it goes on. */
	public void toggle() {
		// show is true whenever the panel is not visible, and the pause flag follows it: opening
		// pauses, closing clears the pause.
		boolean show = getVisibility() != View.VISIBLE;
		setPause(show);
		if (show) {
			selectEngine(this.engineGroup.getCheckedRadioButtonId());
			this.playChangeListener.onPlayStop();
		} else {
			setVisibility(View.GONE);
			this.playChangeListener.onPlayResume();
		}
	}

}

/*
 * App-wide helpers around one lazily created singleton. The singleton keeps a Stack of activities:
 * callers push and remove entries, and finishUntil finishes activities from the top down to a
 * given class. Static helpers work without the singleton. They start an async OkHttp request, blur
 * a bitmap into a shared static copy, show toasts on the UI thread, and start a share thread for
 * the logged-in account. Others compute level experience, pick a user id and build an intent for
 * another user's page.
 */
package com.sollalix.zhuishushenqi.huawei.util;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.Toast;

import com.arcsoft.hpay100.b.c;
import com.sollalix.zhuishushenqi.huawei.callback.TaskListener;
import com.sollalix.zhuishushenqi.huawei.model.Account;
import com.sollalix.zhuishushenqi.huawei.model.Author;
import com.sollalix.zhuishushenqi.huawei.ui.post.OtherUserActivity;

import java.lang.reflect.Array;
import java.util.Stack;

import okhttp3.OkHttpClient;
import okhttp3.Request;

public class ActivityStack
{
    /**
     * Created by the first getInstance call; the private constructor leaves getInstance as the
     * only way to get one.
     */
    private static ActivityStack instance;
    /**
     * The top of the stack is the last element: push appends, and peek and finishUntil read from
     * that end.
     */
    private Stack<Activity> activities = new Stack();
    /**
     * blur edits this bitmap in place and returns it, so a call with a null source blurs and
     * returns the previous result again.
     */
    private static Bitmap blurBitmap;
    static String shareSource;

    private ActivityStack()
    {
    }

    public static ActivityStack getInstance()
    {
        if (instance == null)
            instance = new ActivityStack();
        return instance;
    }

    public final void remove(Activity activity)
    {
        // Only the first equal occurrence is removed; a null or absent activity is ignored.
        if ((activity != null) && (this.activities.size() > 0) && (this.activities.contains(activity)))
            this.activities.remove(activity);
    }

    private Activity peek()
    {
        // Returns null on an empty stack, where Stack.peek() would throw.
        Activity activity = null;
        if (this.activities.size() > 0)
            activity = this.activities.lastElement();
        return activity;
    }

    public final void push(Activity activity)
    {
        this.activities.add(activity);
    }

    public final void finishUntil(Class<?> activityClass)
    {
        // The class must match exactly, so an instance of a subclass of activityClass does not
        // stop the loop. If no entry has that class, every activity is finished and the stack ends
        // empty.
        while ((this.activities.size() > 0) && (peek().getClass() != activityClass))
        {
            Activity activity = peek();
            if (activity != null)
            {
                activity.finish();
                if (this.activities.contains(activity))
                    this.activities.remove(activity);
            }
        }
    }

    public static void getAsync(String url, TaskListener listener)
    {
        try
        {
            // A new OkHttpClient is built on each call. enqueue returns at once, and the outcome
            // reaches the listener only through ImageCallback, on OkHttp's threads.
            new OkHttpClient().newCall(new Request.Builder().url(url).build()).enqueue(new ImageCallback(listener));
        }
        catch (Exception e)
        {
            // Failures while starting the request are ignored
        }
    }

    // Stack blur; the radius argument is ignored and a fixed radius of 10 is used
    public static Bitmap blur(Bitmap source, int radius)
    {
        // The copy is made mutable (true) because setPixels at the end writes into it. With a null
        // source and no earlier result, null is returned.
        if (source != null)
            blurBitmap = source.copy(source.getConfig(), true);
        if (blurBitmap != null)
        {
            int width = blurBitmap.getWidth();
            int height = blurBitmap.getHeight();
            int[] pixels = new int[width * height];
            blurBitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            int widthMax = width - 1;
            int heightMax = height - 1;
            int pixelCount = width * height;
            int[] reds = new int[pixelCount];
            int[] greens = new int[pixelCount];
            int[] blues = new int[pixelCount];
            // Caches the clamped index of the sample entering the window. It is filled on the
            // first row for each column and refilled on the first column for each row, so it needs
            // max(width, height) slots.
            int[] vmin = new int[Math.max(width, height)];
            // Lookup table dividing a weighted sum by 121 (11 * 11)
            int[] divTable = new int[30976];
            // Weights run 1..11..1 over 21 taps and add up to 121, so a channel sum is at most 255
            // * 121 = 30855, which fits in the 30976 = 256 * 121 entries.
            for (int i = 0; i < 30976; i++)
                divTable[i] = i / 121;
            int[] stackSize = { 21, 3 };
            // Ring buffer holding the 21 window samples (2 * 10 + 1), each stored as {r, g, b}.
            int[][] stack = (int[][]) Array.newInstance(int.class, stackSize);
            int yw = 0;
            int yi = 0;
            for (int y = 0; y < height; y++)
            {
                int bInSum = 0;
                int rInSum = 0;
                int bOutSum = 0;
                int gOutSum = 0;
                int rOutSum = 0;
                int bSum = 0;
                int gSum = 0;
                int rSum = 0;
                int gInSum = 0;
                // Seeds the window for x = 0. Taps left of the edge repeat column 0, and the
                // weight is 11 at the centre, falling to 1 at the ends. The centre and left taps
                // go into the out sums, the right taps into the in sums.
                for (int i = -10; i <= 10; i++)
                {
                    int pixel = pixels[Math.min(widthMax, Math.max(i, 0)) + yi];
                    int[] entry = stack[i + 10];
                    entry[0] = pixel >> 16 & 0xFF;
                    entry[1] = pixel >> 8 & 0xFF;
                    entry[2] = pixel & 0xFF;
                    int weight = 11 - Math.abs(i);
                    rSum += entry[0] * weight;
                    gSum += entry[1] * weight;
                    bSum += weight * entry[2];
                    if (i > 0)
                    {
                        rInSum += entry[0];
                        gInSum += entry[1];
                        bInSum += entry[2];
                    }
                    else
                    {
                        rOutSum += entry[0];
                        gOutSum += entry[1];
                        bOutSum += entry[2];
                    }
                }
                // Slot 10 holds the centre sample, and the slot 10 places behind the pointer holds
                // the oldest sample.
                int stackPointer = 10;
                for (int x = 0; x < width; x++)
                {
                    reds[yi] = divTable[rSum];
                    greens[yi] = divTable[gSum];
                    blues[yi] = divTable[bSum];
                    // One step of the slide: every sample from the left end to the centre loses
                    // one weight unit, so their sum is subtracted, and the oldest sample leaves
                    // the out sums.
                    int rSumLeft = rSum - rOutSum;
                    int gSumLeft = gSum - gOutSum;
                    int bSumLeft = bSum - bOutSum;
                    int[] entry = stack[(stackPointer - 10 + 21) % 21];
                    int rOutLeft = rOutSum - entry[0];
                    int gOutLeft = gOutSum - entry[1];
                    int bOutLeft = bOutSum - entry[2];
                    if (y == 0)
                        vmin[x] = Math.min(x + 10 + 1, widthMax);
                    int pixel = pixels[vmin[x] + yw];
                    entry[0] = pixel >> 16 & 0xFF;
                    entry[1] = pixel >> 8 & 0xFF;
                    entry[2] = pixel & 0xFF;
                    int rIn = rInSum + entry[0];
                    int gIn = gInSum + entry[1];
                    int bIn = bInSum + entry[2];
                    // The right-half samples, including the one just entering, each gain one
                    // weight unit.
                    rSum = rSumLeft + rIn;
                    gSum = gSumLeft + gIn;
                    bSum = bSumLeft + bIn;
                    stackPointer++;
                    stackPointer %= 21;
                    // The slot at the advanced pointer is the new centre, which moves from the in
                    // sums to the out sums.
                    int[] next = stack[stackPointer % 21];
                    rOutSum = rOutLeft + next[0];
                    gOutSum = gOutLeft + next[1];
                    bOutSum = bOutLeft + next[2];
                    rInSum = rIn - next[0];
                    gInSum = gIn - next[1];
                    bInSum = bIn - next[2];
                    yi++;
                }
                yw += width;
            }
            for (int x = 0; x < width; x++)
            {
                int bInSum = 0;
                int rInSum = 0;
                int bOutSum = 0;
                int gOutSum = 0;
                int rOutSum = 0;
                int bSum = 0;
                int gSum = 0;
                int rSum = 0;
                // The vertical pass runs over each column and reads the horizontal results. yp
                // starts ten rows above the top, and max(0, yp) clamps those taps to row 0.
                int yp = width * -10;
                int gInSum = 0;
                for (int i = -10; i <= 10; i++)
                {
                    int index = Math.max(0, yp) + x;
                    int[] entry = stack[i + 10];
                    entry[0] = reds[index];
                    entry[1] = greens[index];
                    entry[2] = blues[index];
                    int weight = 11 - Math.abs(i);
                    rSum += reds[index] * weight;
                    gSum += greens[index] * weight;
                    bSum += blues[index] * weight;
                    if (i > 0)
                    {
                        rInSum += entry[0];
                        gInSum += entry[1];
                        bInSum += entry[2];
                    }
                    else
                    {
                        rOutSum += entry[0];
                        gOutSum += entry[1];
                        bOutSum += entry[2];
                    }
                    // yp stops growing once i reaches heightMax, so short images repeat their last
                    // row; for height 4, yp stops at 3 * width.
                    if (i < heightMax)
                        yp += width;
                }
                int stackPointer = 10;
                int pos = x;
                for (int y = 0; y < height; y++)
                {
                    // Keeps the original alpha byte and replaces the colour bytes with the
                    // averaged sums.
                    pixels[pos] = 0xFF000000 & pixels[pos] | divTable[rSum] << 16 | divTable[gSum] << 8 | divTable[bSum];
                    int rSumLeft = rSum - rOutSum;
                    int gSumLeft = gSum - gOutSum;
                    int bSumLeft = bSum - bOutSum;
                    int[] entry = stack[(stackPointer - 10 + 21) % 21];
                    int rOutLeft = rOutSum - entry[0];
                    int gOutLeft = gOutSum - entry[1];
                    int bOutLeft = bOutSum - entry[2];
                    if (x == 0)
                        vmin[y] = Math.min(y + 11, heightMax) * width;
                    int index = vmin[y] + x;
                    entry[0] = reds[index];
                    entry[1] = greens[index];
                    entry[2] = blues[index];
                    int rIn = rInSum + entry[0];
                    int gIn = gInSum + entry[1];
                    int bIn = bInSum + entry[2];
                    rSum = rSumLeft + rIn;
                    gSum = gSumLeft + gIn;
                    bSum = bSumLeft + bIn;
                    stackPointer++;
                    stackPointer %= 21;
                    int[] next = stack[stackPointer];
                    rOutSum = rOutLeft + next[0];
                    gOutSum = gOutLeft + next[1];
                    bOutSum = bOutLeft + next[2];
                    rInSum = rIn - next[0];
                    gInSum = gIn - next[1];
                    bInSum = bIn - next[2];
                    pos += width;
                }
            }
            blurBitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        }
        return blurBitmap;
    }

    public static void showToast(Activity activity, String message)
    {
        showToastDuration(activity, message, 0);
    }

    public static void showToastRes(Activity activity, int resId)
    {
        if (activity != null)
            showToastDuration(activity, activity.getString(resId), 0);
    }

    public static void showShortToast(Context context, String message)
    {
        // Calls Toast directly on the current thread, unlike the Activity variants, which post to
        // the UI thread.
        if ((context != null) && (message != null))
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showLongToast(Activity activity, String message)
    {
        showToastDuration(activity, message, 1);
    }

    /**
     * The values 0 and 1 passed in here equal Toast.LENGTH_SHORT and Toast.LENGTH_LONG. Posting
     * through runOnUiThread lets callers use this from any thread, and ToastRunnable receives the
     * application rather than the activity.
     */
    private static void showToastDuration(Activity activity, String message, int duration)
    {
        if ((activity != null) && (message != null))
        {
            Application application = activity.getApplication();
            activity.runOnUiThread(new ToastRunnable(application, message, duration));
        }
    }

    public static void startTask(String value)
    {
        // Does nothing when no account is cached; otherwise the thread starts with the account
        // token and value, and this returns right away.
        Account account = UserSession.getAccount();
        if (account != null)
        {
            String token = account.getToken();
            new ShareBookThread(token, value).start();
        }
    }

    // Experience needed for a level, defined recursively on the previous level
    public static int levelExp(int level)
    {
        int exp;
        // Levels outside 1..999 give 0. Level 1 gives 20, and levels 2 to 9 double the previous
        // value and add 10 (2 gives 50, 9 gives 7670). From level 10 on, exp = (level - 9) * 50 +
        // previous + 3840, so level 10 gives 50 + 7670 + 3840 = 11560.
        if ((level > 0) && (level <= 999))
        {
            int next = level + 1;
            if (next == 2)
                exp = 20;
            else if (next <= 10)
                exp = (levelExp(level - 1) << 1) + 10;
            else
            {
                int previous = levelExp(level - 1);
                next -= 10;
                exp = next * 50 + previous + 3840;
            }
        }
        else
            exp = 0;
        return exp;
    }

    public static String getUserId(Context context)
    {
        String userId;
        // With no account, the id comes from c.v(context), passed as bytes to a_2.b. A null from
        // c.v is turned into an empty string first, so getBytes does not throw. With an account,
        // it is the cached user's id.
        if (UserSession.getAccount() == null)
        {
            String deviceValue = c.v(context);
            userId = com.integralblue.httpresponsecache.compat.libcore.a.a_2.b((deviceValue == null ? "" : deviceValue).getBytes());
        }
        else
            userId = UserSession.getAccount().getUser().getId();
        return userId;
    }

    public static Intent buildUserIntent(Context context, Author author)
    {
        // author must be non-null; its id and nickname travel as the USER_ID and USER_NAME extras.
        Intent intent = OtherUserActivity.createIntent(context);
        intent.putExtra("USER_ID", author.get_id());
        intent.putExtra("USER_NAME", author.getNickname());
        return intent;
    }

    // ---- dialogs ----

    public static void showToast(Activity activity, int resId) {
        showToastRes(activity, resId);
    }
}

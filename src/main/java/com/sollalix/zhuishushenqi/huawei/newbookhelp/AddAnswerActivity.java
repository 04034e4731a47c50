/*
 * Edits and posts an answer to a question, with books shown as image cards inside the text.
 * onCreate reads the question id, any earlier answer and its id from the intent. It turns each
 * {{...}} book block of that earlier answer into an image span at the cursor and wires the editor
 * listeners. onActivityResult hands a picked book to the editor. publishAnswer checks the text and
 * starts PostAnswerTask, whose result either shows a network toast or posts a CloseEvent and
 * finishes. onBackPressed asks for confirmation before discarding typed text.
 */
package com.sollalix.zhuishushenqi.huawei.newbookhelp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.api.ApiClient;
import com.sollalix.zhuishushenqi.huawei.api.ApiService;
import com.sollalix.zhuishushenqi.huawei.event.BusProvider;
import com.sollalix.zhuishushenqi.huawei.event.CloseEvent;
import com.sollalix.zhuishushenqi.huawei.model.AddBookItem;
import com.sollalix.zhuishushenqi.huawei.model.BookDetailRange;
import com.sollalix.zhuishushenqi.huawei.model.PostQuestionResult;
import com.sollalix.zhuishushenqi.huawei.task.ProgressTask;
import com.sollalix.zhuishushenqi.huawei.ui.BaseActivity;
import com.sollalix.zhuishushenqi.huawei.util.ActivityStack;
import com.sollalix.zhuishushenqi.huawei.util.SoftKeyboardWatcher;
import com.sollalix.zhuishushenqi.huawei.util.UserSession;
import com.sollalix.zhuishushenqi.huawei.view.BookAndTextEditText;
import com.sollalix.zhuishushenqi.huawei.widget.CoverView;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AddAnswerActivity extends BaseActivity {
    private ImageButton actionButton;
    private TextView addBookView;
    /**
     * Holds the answer text, including any embedded book blocks; publishAnswer posts its trimmed
     * text and onBackPressed checks it before leaving.
     */
    BookAndTextEditText answerEditText;
    RelativeLayout bookContainer;
    InputMethodManager inputMethodManager;
    private SoftKeyboardWatcher inputWatcher;
    /**
     * Earlier answer text from the intent; when non-empty, onCreate parses its book blocks and
     * inserts it into the editor.
     */
    private String myAnswer;
    /**
     * Sent as the fourth argument to addAnswer; it is null when the intent lacks the extra.
     */
    String myAnswerId;
    String questionId;
    /**
     * Set only when a user is logged in; otherwise it stays null and is sent as null.
     */
    String token;

    /**
     * Checks the entered answer and posts it; an answer must reference at least one book.
     */
    static void publishAnswer(AddAnswerActivity activity) {
        // Trimming makes input of only spaces or newlines count as empty.
        String content = activity.answerEditText.getText().toString().trim();
        if (!TextUtils.isEmpty(content)) {
            // This substring check is the only book test: any text containing "type:book", such as
            // the block form parsed in onCreate, passes.
            if (content.contains("type:book")) {
                // The arguments run questionId, content, token, myAnswerId, and postAnswer passes
                // them to addAnswer in that same order.
                activity.new PostAnswerTask(activity, R.string.post_book_answer)
                        .start(new String[]{activity.questionId, content, activity.token, activity.myAnswerId});
            } else {
                // Shown when the text lacks the book marker; it asks the user to add a related
                // book.
                ActivityStack.showToast(activity, "请添加一本相关书籍");
            }
        } else {
            ActivityStack.showToast(activity, "回答内容不能为空");
        }
    }

    /**
     * Created with activity.new, so it is bound to the activity passed to publishAnswer;
     * loadInBackground does the post and onResult handles the outcome.
     */
    final class PostAnswerTask extends ProgressTask {

        /**
         * Always the enclosing activity, whatever is passed to the constructor; onResult shows its
         * toasts on it and finishes it.
         */
        private AddAnswerActivity activity;

        @Override
        public Object loadInBackground(Object[] params) {
            return postAnswer((String[]) params);
        }

        @Override
        public void onResult(Object result) {
            PostQuestionResult postQuestionResult = (PostQuestionResult) result;
            // A null result comes from an IOException in postAnswer, so a thrown error and a
            // not-ok reply share the network toast and leave the editor open.
            if (postQuestionResult == null || !postQuestionResult.isOk()) {
                ActivityStack.showToast(this.activity, "网络异常,请检查网络链接");
                return;
            }
            ActivityStack.showToast(this.activity, "发布成功");
            // Posted before finish; anything subscribed to CloseEvent on the bus receives it.
            BusProvider.getInstance().post(new CloseEvent());
            this.activity.finish();
        }

        public PostAnswerTask(Activity activity, int messageResId) {
            // Always uses the post_book_answer message; the messageResId and activity arguments
            // are not read.
            super(activity, R.string.post_book_answer);
            this.activity = AddAnswerActivity.this;
        }

        /**
         * Returns the server result, or null when the call throws IOException; only that exception
         * is caught.
         */
        private PostQuestionResult postAnswer(String... args) {
            PostQuestionResult postQuestionResult;
            try {
                ApiClient.getInstance();
                // Indexes four entries, so the array must come from publishAnswer or be built the
                // same way.
                postQuestionResult = ApiClient.getApi().addAnswer(args[0], args[1], args[2], args[3]);
            } catch (IOException e) {
                e.printStackTrace();
                postQuestionResult = null;
            }
            return postQuestionResult;
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_add_answer);
        // A missing extra yields null; only myAnswer is checked before use.
        questionId = getIntent().getStringExtra("questionId");
        myAnswer = getIntent().getStringExtra("myAnswer");
        myAnswerId = getIntent().getStringExtra("myAnswerId");
        if (UserSession.isLoggedIn()) {
            token = UserSession.getAccount().getToken();
        }
        initTitleBar("回答", "发布", new PublishClickListener(this));
        // Kept for onActivityResult and onBackPressed, which show and hide the keyboard on
        // answerEditText.
        this.inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        this.answerEditText = (BookAndTextEditText) findViewById(R.id.et_add_answer);
        this.bookContainer = (RelativeLayout) findViewById(R.id.add_book_container);
        this.actionButton = (ImageButton) findViewById(R.id.action_visibility_p);
        this.addBookView = (TextView) findViewById(R.id.add_book);
        if (!TextUtils.isEmpty(this.myAnswer)) {
            String answer = this.myAnswer;
            // Non-greedy, so "{{a}} x {{b}}" gives two matches instead of one spanning both.
            Pattern pattern = Pattern.compile("\\{\\{.+?\\}\\}");
            ArrayList bookRanges = new ArrayList();
            Matcher matcher = pattern.matcher(answer);
            while (matcher.find()) {
                String substring = answer.substring(matcher.start(0), matcher.end(0));
                // Blocks lacking either marker stay as plain text and get no image.
                if (substring.contains("type:book") && substring.contains("id:")) {
                    BookDetailRange bookDetailRange = new BookDetailRange();
                    // From and to are offsets into the answer string, with the end exclusive, and
                    // become the span bounds later.
                    bookDetailRange.setFrom(matcher.start(0));
                    bookDetailRange.setTo(matcher.end(0));
                    // Parts are split on commas, so a value containing a comma is cut short; an
                    // empty value such as "id:" throws ArrayIndexOutOfBoundsException, because
                    // split drops the trailing empty piece.
                    for (String part : substring.split(",")) {
                        // The first matching test wins, so any part containing "id:" is taken as
                        // the id; most values take only the text between the first and second
                        // colon, so "title:Foo" gives "Foo".
                        if (part.contains("id:")) {
                            bookDetailRange.setBookId(part.split(":")[1]);
                        } else if (part.contains("title:")) {
                            bookDetailRange.setBookTitle(part.split(":")[1]);
                        } else if (part.contains("author")) {
                            bookDetailRange.setAuthor(part.split(":")[1]);
                        } else if (part.contains("cover:")) {
                            // Keeps everything after the first colon, so a cover path containing
                            // colons stays whole.
                            bookDetailRange.setCover(part.substring(part.indexOf(":") + 1, part.length()));
                        } else if (part.contains("latelyFollower:")) {
                            // Non-numeric text throws NumberFormatException, and nothing in
                            // onCreate catches it.
                            bookDetailRange.setLatelyFollower(Integer.parseInt(part.split(":")[1]));
                        } else if (part.contains("wordCount:")) {
                            bookDetailRange.setWordCount(Integer.parseInt(part.split(":")[1]));
                        } else if (part.contains("retentionRatio:")) {
                            // Drops the value's last two characters, so "retentionRatio:45.6}}"
                            // gives 45.6; this only works when exactly two characters follow the
                            // number.
                            bookDetailRange.setRetentionRatio(Double.parseDouble(part.split(":")[1].substring(0, part.split(":")[1].length() - 2)));
                        }
                    }
                    bookRanges.add(bookDetailRange);
                }
            }
            // Built from the unchanged answer so that the stored offsets line up with it.
            SpannableString spannableString = new SpannableString(answer);
            Iterator it = bookRanges.iterator();
            while (it.hasNext()) {
                BookDetailRange bookDetailRange2 = (BookDetailRange) it.next();
                // Each book gets its own inflated view, which is filled in and turned into a
                // bitmap that replaces its block.
                View inflate = View.inflate(this, R.layout.answer_detail_bookview, null);
                CoverView coverView = (CoverView) inflate.findViewById(R.id.cover);
                TextView textView = (TextView) inflate.findViewById(R.id.title);
                TextView textView2 = (TextView) inflate.findViewById(R.id.author);
                TextView textView3 = (TextView) inflate.findViewById(R.id.followcount);
                TextView textView4 = (TextView) inflate.findViewById(R.id.book_count);
                TextView textView5 = (TextView) inflate.findViewById(R.id.remain);
                // The cover URL is the image base URL, then the cover path, then "-coverl".
                coverView.setImageUrl(ApiService.IMAGE_BASE_URL + bookDetailRange2.getCover() + "-coverl", R.drawable.cover_default);
                textView.setText(bookDetailRange2.getBookTitle());
                textView2.setText(bookDetailRange2.getAuthor());
                textView3.setText(String.format("%s人气", com.arcsoft.hpay100.b.c.d(bookDetailRange2.getLatelyFollower())));
                textView4.setText(String.format("%s字", com.arcsoft.hpay100.b.c.c(bookDetailRange2.getWordCount())));
                // Appends the raw double, so 45.6 shows as "45.6%留存" with no fixed number of
                // decimals, unlike the picker path.
                textView5.setText(bookDetailRange2.getRetentionRatio() + "%留存");
                // The width uses integer math, so a first value of 1080 gives 1080*9/10 = 972.
                Bitmap bitmap = com.arcsoft.hpay100.b.c.a(inflate, (com.arcsoft.hpay100.b.c.r(this)[0] * 9) / 10, com.arcsoft.hpay100.b.c.a(this, 130.0f));
                // The span covers the whole block, so the card is drawn in its place while the
                // block text stays in the Editable.
                spannableString.setSpan(new ImageSpan(this, bitmap), bookDetailRange2.getFrom(), bookDetailRange2.getTo(), 33);
            }
            Editable text = this.answerEditText.getText();
            // The answer goes in at the cursor instead of replacing existing text.
            int selectionStart = this.answerEditText.getSelectionStart();
            text.insert(selectionStart, spannableString);
            // A newline follows the answer: with the cursor at 0 and a 40-character answer, the
            // newline lands at 40 and the cursor ends at 41.
            text.insert(spannableString.length() + selectionStart, "\n");
            this.answerEditText.setText(text);
            this.answerEditText.setSelection(selectionStart + (spannableString.length() + 1));
        }
        this.actionButton.setOnClickListener(new ClearInputClickListener(this));
        // The keyboard watcher is created only when the editor view was found.
        if (this.answerEditText != null) {
            this.inputWatcher = new SoftKeyboardWatcher(this.answerEditText);
            this.inputWatcher.setListener(new AddAnswerSoftwareDiskListener(this));
        }
        this.answerEditText.setOnFocusChangeListener(new AnswerFocusChangeListener(this));
        this.addBookView.setOnClickListener(new AddBookClickListener(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A book is inserted only for request 89 with result 88, a non-null intent and a non-null
        // bookItem extra; every other case just returns.
        if (requestCode == 89) {
            Bitmap bitmap;
            switch (resultCode) {
                case 88:
                    if (intent != null) {
                        AddBookItem addBookItem = (AddBookItem) intent.getSerializableExtra("bookItem");
                        if (addBookItem != null) {
                            // Uses answer_detail_bookview2, not the layout used for cards in a
                            // prefilled answer.
                            View inflate = View.inflate(this, R.layout.answer_detail_bookview2, null);
                            CoverView coverView = (CoverView) inflate.findViewById(R.id.cover);
                            TextView textView = (TextView) inflate.findViewById(R.id.title);
                            TextView textView2 = (TextView) inflate.findViewById(R.id.author);
                            TextView textView3 = (TextView) inflate.findViewById(R.id.followcount);
                            TextView textView4 = (TextView) inflate.findViewById(R.id.book_count);
                            TextView textView5 = (TextView) inflate.findViewById(R.id.remain);
                            coverView.setImageUrl(ApiService.IMAGE_BASE_URL + addBookItem.getCover() + "-coverl", R.drawable.cover_default);
                            textView.setText(addBookItem.getTitle());
                            textView2.setText(addBookItem.getAuthor());
                            textView3.setText(String.format("%s人气", com.arcsoft.hpay100.b.c.d(addBookItem.getLateFollower())));
                            textView4.setText(String.format("%s字", com.arcsoft.hpay100.b.c.c(addBookItem.getWordCount())));
                            // The ".00" pattern always gives two decimals and no leading zero, so
                            // 45.678 becomes "45.68" and 0.5 becomes ".50".
                            textView5.setText(new DecimalFormat(".00").format(addBookItem.getRetentionRatio()) + "%留存");
                            // Ten elevenths here, so 1080 gives 10800/11 = 981 after integer
                            // division.
                            bitmap = com.arcsoft.hpay100.b.c.a(inflate, (com.arcsoft.hpay100.b.c.r(this)[0] * 10) / 11, com.arcsoft.hpay100.b.c.a(this, 130.0f));
                            // BookAndTextEditText decides how the book is written into the text;
                            // the activity only supplies the bitmap and the item.
                            this.answerEditText.insertBook(bitmap, addBookItem);
                            this.inputMethodManager.showSoftInput(this.answerEditText, 2);
                            return;
                        }
                        return;
                    }
                    return;
                default:
                    return;
            }
        }
    }

    @Override
    public void onBackPressed() {
        boolean hasContent = !com.arcsoft.hpay100.b.c.g(this.answerEditText.getText().toString());
        // When the helper check on the untrimmed text returns false, the prompt is shown and the
        // method returns without going back.
        if (hasContent) {
            // The strings set here warn that leaving loses the typed content; "留在此页" (stay) gets
            // DismissDialogListener and "离开" (leave) gets CloseDialogListener.
            uk.me.lewisdeane.ldialogs.f dialogBuilder = new uk.me.lewisdeane.ldialogs.f(this);
            dialogBuilder.d = "提示";
            dialogBuilder.e = "离开将丢失已输入的内容，确定离开？";
            dialogBuilder.b("留在此页", new DismissDialogListener(this));
            dialogBuilder.a("离开", new CloseDialogListener(this));
            dialogBuilder.a().show();
            return;
        }
        // The keyboard is hidden only while the input method is active, and default back handling
        // runs after that.
        if (this.inputMethodManager.isActive()) {
            this.inputMethodManager.hideSoftInputFromWindow(this.answerEditText.getWindowToken(), 0);
        }
        super.onBackPressed();
    }
}

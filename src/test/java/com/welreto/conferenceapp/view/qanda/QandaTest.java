/*
 * Tests the question pages of a session. Each ViewPager page belongs to one lecture, is found by
 * the lecture description it shows, and holds that lecture's questions in a RecyclerView. The
 * tests cover listing and scores, liking and unliking with the liked ids kept in a
 * SharedPreferences file and sent to the server, the ten-second refresh, the 202 rule of
 * QandaScoreCallback, and asking a question through AddQuestionActivity. The api helper sends its
 * own HTTP calls to localhost:18080 to read or change server state apart from the app. list, rows
 * and scores look the views up again on every call.
 */
package com.welreto.conferenceapp.view.qanda;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.welreto.conferenceapp.Host;
import com.welreto.conferenceapp.R;
import com.welreto.conferenceapp.base.activity.MainActivity;
import com.welreto.conferenceapp.view.qanda.fragment.AddQuestionActivity;
import com.welreto.conferenceapp.view.qanda.fragment.QandaForLectureFragment;
import com.welreto.conferenceapp.view.qanda.model.Operation;
import com.welreto.conferenceapp.view.qanda.model.Qanda;
import com.welreto.conferenceapp.view.qanda.repository.QandaScoreCallback;
import com.google.firebase.iid.FirebaseInstanceId;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;

@RunWith(RobolectricTestRunner.class)
public class QandaTest {

    @Rule
    public final ExternalResource api = Host.apiServer();

    @Test
    public void sessionPagesShowTheirLectureQuestionsRefreshEveryTenSecondsAndToggleLikes() throws IOException {
        MainActivity activity = Host.launch().get();
        ViewPager pager = Host.openSession(activity, "Sesja 1");
        // rows gives -1 while no shown page has ANNA's description, so this wait also covers the
        // page not having been created yet.
        Host.waitFor(() -> rows(pager, ANNA) == 2);

        assertEquals(2, pager.getAdapter().getCount());
        assertEquals("Nowe stopy aluminium / New aluminium alloys", pager.getAdapter().getPageTitle(0));
        assertEquals(Arrays.asList("Czy te stopy da się spawać?", "What about corrosion resistance?"),
                Host.texts(list(pager, ANNA), R.id.qanda_question));
        // The scores are the score texts shown on ANNA's page, in row order.
        assertEquals(Arrays.asList("5", "2"), scores(pager));

        RecyclerView refreshing = list(pager, ANNA);
        // After notifyDataSetChanged the view holders have no adapter position until the next
        // layout. The click below therefore lands on a row without a position, and the assert
        // checks that such a click stores no like for question 1.
        refreshing.getAdapter().notifyDataSetChanged();
        refreshing.getChildAt(0).findViewById(R.id.qanda_like_wrapper).performClick(); // the row has no position yet
        assertFalse(scorePreferences().contains("1"));
        // Waits until layout has rebound the first row, so the next click has position 0.
        Host.waitFor(() -> refreshing.getChildViewHolder(refreshing.getChildAt(0)).getAdapterPosition() == 0);

        // A click on a freshly found first row likes question 1. The shown score goes from 5 to 6,
        // id 1 is added to the preferences, and the server's copy, read through api, also holds 6.
        list(pager, ANNA).getChildAt(0).findViewById(R.id.qanda_like_wrapper).performClick();
        Host.waitFor(() -> scores(pager).equals(Arrays.asList("6", "2")));
        assertTrue(scorePreferences().contains("1"));
        assertTrue(api("GET", "qanda?id=1").contains("\"score\":6"));

        // Question 2 is raised by one directly on the server, as a second client would do. Its new
        // score of 3 is expected only after the main looper is advanced by ten seconds.
        api("PATCH", "qanda/2/scoreUpdate?operation=++");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        Host.waitFor(() -> scores(pager).equals(Arrays.asList("6", "3")));
        TextView likedScore = list(pager, ANNA).getChildAt(0).findViewById(R.id.qanda_score);
        // A liked row's score uses R.color.green. The row is looked up again, because the refresh
        // rebuilt the page.
        assertEquals(activity.getResources().getColor(R.color.green), likedScore.getCurrentTextColor());

        // A second click on the liked row takes the like back: the score goes from 6 to 5, id 1
        // leaves the preferences and the server holds 5.
        list(pager, ANNA).getChildAt(0).findViewById(R.id.qanda_like_wrapper).performClick();
        Host.waitFor(() -> scores(pager).equals(Arrays.asList("5", "3")));
        assertFalse(scorePreferences().contains("1"));
        assertTrue(api("GET", "qanda?id=1").contains("\"score\":5"));
    }

    @Test
    public void eachPageGetsOnlyTheQuestionsOfItsLecture() {
        MainActivity activity = Host.launch().get();
        ViewPager pager = Host.openSession(activity, "Sesja 2");
        // The empty description selects the page of a lecture without one. list(pager, "") != null
        // makes sure that page exists before its row count is taken.
        Host.waitFor(() -> rows(pager, "Dr Maria Lis") > 0 && list(pager, "") != null); // lecture 22 has no description

        assertEquals(Arrays.asList("How long do the batteries last?"), Host.texts(list(pager, "Dr Maria Lis"), R.id.qanda_question));
        // 0 rather than -1 means the page is shown but empty, so no question of another lecture
        // appears on it.
        assertEquals(0, rows(pager, ""));
    }

    @Test
    public void scoreChangesOnlyWhenTheServerAnswers202() {
        MainActivity activity = Host.launch().get();
        ViewPager pager = Host.openSession(activity, "Sesja 1");
        Host.waitFor(() -> rows(pager, ANNA) == 2);
        // Takes the first QandaForLectureFragment among the child fragments of the fragment in
        // fragment_place. get() throws if there is none.
        QandaForLectureFragment page = (QandaForLectureFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_place).getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof QandaForLectureFragment).findFirst().get();
        // The question starts at score 5, and the callback is built to increment it.
        Qanda qanda = new Qanda("1", "11", "device-a", "Czy te stopy da się spawać?", null, 5);
        QandaScoreCallback callback = new QandaScoreCallback(page, qanda, Operation.INCREMENT);

        // The responses are built locally by raw with codes 200 and 202, so the outcome depends
        // only on the status code given. Retrofit's success() accepts both because each is a 2xx
        // code.
        callback.onResponse(page.repository.updateScore("1", "++"), retrofit2.Response.success(null, raw(200)));
        // A 200 leaves the score at 5, and only the 202 below raises it to 6.
        assertEquals(Integer.valueOf(5), qanda.getScore());
        callback.onResponse(page.repository.updateScore("1", "++"), retrofit2.Response.success(null, raw(202)));
        assertEquals(Integer.valueOf(6), qanda.getScore());
    }

    @Test
    public void askingWorksOnlyOnAnActiveLectureAndPostsTheQuestionWithTheInstanceToken() throws IOException {
        MainActivity activity = Host.launch().get();
        ViewPager pager = Host.openSession(activity, "Sesja 1");
        Host.waitFor(() -> rows(pager, ANNA) == 2 && list(pager, PIOTR) != null);
        View fab = activity.findViewById(R.id.addQuestionButton);
        shadowOf(activity).clearNextStartedActivities(); // MainFragment's permission request

        // Page 1 is the lecture of PIOTR. Asking is refused there: the button is disabled and a
        // click only shows a toast.
        pager.setCurrentItem(1);
        Host.idle();
        assertFalse(fab.isEnabled());
        // View.performClick calls the listener even on a disabled view, so it is the click
        // handler's own refusal that is tested here.
        fab.performClick();
        Host.idle();
        assertEquals("W tym momencie nie można dodać pytania dla tego wykładu.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Back on page 0, ANNA's lecture, the same click starts AddQuestionActivity.
        pager.setCurrentItem(0);
        Host.idle();
        fab.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(AddQuestionActivity.class.getName(), intent.getComponent().getClassName());
        AddQuestionActivity add = Robolectric.buildActivity(AddQuestionActivity.class, intent).setup().get();
        ((EditText) add.findViewById(R.id.questionEditText)).setText("Czy będzie nagranie?");
        // The shadow selects the options menu item with this id on the activity, which sends the
        // question.
        shadowOf(add).clickMenuItem(R.id.sendQuestionButton);
        Host.waitFor(() -> "Pytanie zostało wysłane do akceptacji.".equals(ShadowToast.getTextOfLatestToast()));

        // The question is expected to be stored with the Firebase instance token as creatorId. It
        // is read back unpublished with published=no, lectureId 11 and that token.
        String token = FirebaseInstanceId.getInstance().getInstanceId().getResult().getToken();
        String stored = api("GET", "qanda?published=no&lectureId=11&creatorId=" + token);
        // The response body is also the failure message, so a failure shows what the server held.
        assertTrue(stored, stored.contains("\"question\":\"Czy będzie nagranie?\""));
    }

    /**
     * Lecture descriptions that list matches to pick a page. ANNA's page shows lecture 11.
     */
    private static final String ANNA = "Prof. Anna Nowak";
    private static final String PIOTR = "Dr Piotr Zieliński";

    /**
     * The preferences file in which liked question ids are checked. Mode 0 is MODE_PRIVATE.
     */
    private static SharedPreferences scorePreferences() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("com.welreto.conferenceapp.preferences.qanda.score", 0);
    }

    /** Asks the API stand-in directly, as a second client would. */
    private static String api(String method, String path) throws IOException {
        // GET sends no body. Every other method sends an empty one, because OkHttp rejects POST or
        // PATCH without a body.
        Request request = new Request.Builder().url("http://localhost:18080/" + path)
                .method(method, method.equals("GET") ? null : RequestBody.create(null, new byte[0])).build();
        // try-with-resources closes the response. string() reads the whole body whatever the
        // status code is.
        try (okhttp3.Response response = new OkHttpClient().newCall(request).execute()) {
            return response.body().string();
        }
    }

    /**
     * Builds a bare OkHttp response with only the given code, so it can be wrapped by
     * retrofit2.Response.success. OkHttp's builder requires the request, protocol and message to
     * be set.
     */
    private static okhttp3.Response raw(int code) {
        return new okhttp3.Response.Builder().code(code).message("").protocol(Protocol.HTTP_1_1)
                .request(new Request.Builder().url("http://localhost:18080/").build()).build();
    }

    /** The scores shown on the page of lecture 11 (pages are rebuilt on every refresh). */
    private static List<String> scores(ViewPager pager) {
        RecyclerView list = list(pager, ANNA);
        // Gives an empty list while ANNA's page is not shown, so the equals checks in the waits
        // keep polling instead of throwing.
        return list == null ? Collections.emptyList() : Host.texts(list, R.id.qanda_score);
    }

    private static int rows(ViewPager pager, String description) {
        RecyclerView list = list(pager, description);
        // -1 tells a page that is absent apart from a shown page with no rows.
        return list == null ? -1 : list.getChildCount();
    }

    /** The question list of the shown page whose lecture has the given description. */
    private static RecyclerView list(ViewPager pager, String description) {
        for (int i = 1; i < pager.getChildCount(); i++) { // child 0 is the title strip
            View page = pager.getChildAt(i);
            // Returns the list of the first page whose description text equals the argument
            // exactly. The cast assumes every later child holds a TextView lectureDescription.
            if (description.equals(((TextView) page.findViewById(R.id.lectureDescription)).getText().toString())) {
                return page.findViewById(R.id.qandaListView);
            }
        }
        return null;
    }
}

/*
 * Drives the app's three screens end to end under Robolectric, starting each screen from the
 * intent its predecessor actually sent rather than a hand-made one, so the extras passed between
 * screens are checked along the way. The helpers chain: quoteList starts MainActivity and taps a
 * category, pager goes one step further and taps a quote, and next consumes the last started
 * intent and builds its target. Tests then inspect rows, toolbar titles, pager pages, backgrounds,
 * clipboard, toasts, logs and media players through Robolectric shadows. setUp resets shared
 * static state before each test.
 */
package com.syrotia.nepali;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/** Each screen's job, with each screen started from the intent that the screen before it sends. */
@RunWith(RobolectricTestRunner.class)
public class JobsTest {

    @Before
    public void setUp() {
        // Gives every media source info so the shadow MediaPlayer can prepare and play the beeps;
        // in MediaInfo, 150 is the duration in milliseconds and 0 the preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(150, 0));
        // backgroundIndex is static, so it would carry over from an earlier test's taps; resetting
        // it keeps the first page background predictable.
        myadapter3.backgroundIndex = 0;
    }

    /** Starts the activity that the given one started last, from the intent that it sent. */
    private static <T extends Activity> T next(Activity from, Class<T> expected) {
        // getNextStartedActivity removes the intent from the shadow's queue, so each started
        // intent is consumed once; it is null if nothing was started, which makes the next line
        // throw.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        // setup() runs create, start and resume with the received intent, so the new screen reads
        // exactly the extras that were sent.
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    private static View row(ListView list, int index) {
        // Passing null as convertView makes the adapter inflate a fresh row on each call, so rows
        // never share views.
        return list.getAdapter().getView(index, null, list);
    }

    private static void tapRow(ListView list, int index) {
        // The index doubles as the row id; the click listeners shown read only the position.
        list.performItemClick(row(list, index), index, index);
    }

    private static Main2Activity quoteList(int category) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // category is a position in R.array.titles, so 1, for example, opens Inspiration.
        tapRow(main.listView, category);
        return next(main, Main2Activity.class);
    }

    private static Main3Activity pager(int category, int quote) {
        Main2Activity list = quoteList(category);
        tapRow(list.listView, quote);
        return next(list, Main3Activity.class);
    }

    private static View backControl(Toolbar toolbar) {
        ArrayList<View> found = new ArrayList<>();
        // Matches views whose text contains Back, ignoring case; found.get(0) throws if the
        // toolbar has none.
        toolbar.findViewsWithText(found, "Back", View.FIND_VIEWS_WITH_TEXT);
        return found.get(0);
    }

    private static int backgroundOf(View view) {
        // Reads which drawable resource the background was created from, so tests compare resource
        // ids rather than pixels.
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    @Test
    public void categoryListShowsEveryTitleWithItsPictureAndOpensTheTappedOne() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        String[] titles = main.getResources().getStringArray(R.array.titles);
        // Expects fourteen categories; the loop then checks each row against titles.
        assertEquals(14, main.listView.getCount());
        for (int i = 0; i < titles.length; i++) {
            View row = row(main.listView, i);
            assertEquals(titles[i], ((TextView) row.findViewById(R.id.textView)).getText().toString());
            // Row i must show drawable pic(i+1), so row 0 uses pic1 and row 13 uses pic14.
            assertEquals(main.getResources().getIdentifier("pic" + (i + 1), "drawable", main.getPackageName()),
                    backgroundOf(row.findViewById(R.id.imageView)));
        }

        tapRow(main.listView, 3);
        assertEquals(3, shadowOf(main).getNextStartedActivity().getIntExtra("position", -1));
    }

    @Test
    public void quoteListShowsTheCategoryAndOpensTheTappedQuote() {
        Main2Activity list = quoteList(1);
        String[] quotes = list.getResources().getStringArray(R.array.Inspiration);
        // Position 1 in titles is Inspiration, which names both the toolbar and the quote array.
        assertEquals("Inspiration", list.toolbar.getTitle());
        assertEquals(quotes.length, list.listView.getCount());

        tapRow(list.listView, 2);
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(Main3Activity.class.getName(), intent.getComponent().getClassName());
        assertEquals(2, intent.getIntExtra("position", -1));
        assertEquals("Inspiration", intent.getStringExtra("title"));
        assertArrayEquals(quotes, intent.getStringArrayExtra("array"));
    }

    @Test
    public void eachCategoryListsItsOwnQuotesCutPast35Characters() {
        // Ordered like R.array.titles, so category index i maps to arrays[i].
        int[] arrays = {R.array.love, R.array.Inspiration, R.array.Life, R.array.Friendship,
                R.array.Miss, R.array.Funny, R.array.romantic, R.array.birthday, R.array.couple,
                R.array.holi, R.array.sad, R.array.valentine, R.array.morning, R.array.mothers};
        boolean sawCut = false, sawExactly35 = false;
        for (int category = 0; category < arrays.length; category++) {
            Main2Activity list = quoteList(category);
            String[] quotes = list.getResources().getStringArray(arrays[category]);
            assertEquals(quotes.length, list.listView.getCount());
            for (int i = 0; i < quotes.length; i++) {
                String shown = ((TextView) row(list.listView, i)).getText().toString();
                if (quotes[i].length() > 35) {
                    sawCut = true;
                    // A 40-character quote, for example, must show its first 35 characters
                    // followed by "...", 38 characters in all.
                    assertEquals(quotes[i].substring(0, 35) + "...", shown);
                } else {
                    sawExactly35 |= quotes[i].length() == 35;
                    assertEquals(quotes[i], shown);
                }
            }
        }
        // Requires the data itself to contain both a cut quote and one of exactly 35 characters,
        // so the boundary case is really exercised.
        assertTrue(sawCut && sawExactly35);
    }

    @Test
    public void backFromQuoteListOpensCategoriesAndFinishes() {
        Main2Activity list = quoteList(0);
        backControl(list.toolbar).performClick();
        // Back must start MainActivity explicitly, not just finish; next asserts that target.
        next(list, MainActivity.class);
        assertTrue(list.isFinishing());
    }

    @Test
    public void pagerOpensOnTheTappedQuoteAndSwipesThroughTheCategory() {
        Main3Activity pager = pager(2, 1);
        String[] quotes = pager.getResources().getStringArray(R.array.Life);
        assertEquals("Life", pager.toolbar.getTitle());
        // Category 2 is Life and quote 1 was tapped, so the pager must open on that quote rather
        // than on the first.
        assertEquals(quotes[1], shownQuote(pager.viewPager));

        // Without smooth scrolling the pager jumps straight to page 2, so the shown page can be
        // read right away.
        pager.viewPager.setCurrentItem(2, false);
        assertEquals(quotes[2], shownQuote(pager.viewPager));
    }

    private static String shownQuote(ViewPager viewPager) {
        for (int i = 0; i < viewPager.getChildCount(); i++) {
            View page = viewPager.getChildAt(i);
            // The current page is the child whose left edge sits at the pager's scroll offset;
            // returns null if no laid-out child matches.
            if (page.getLeft() == viewPager.getScrollX()) {
                return ((TextView) page.findViewById(R.id.tt1)).getText().toString();
            }
        }
        return null;
    }

    @Test
    public void tapOnAPageMovesItsBackgroundOnWrappingAfterTheLastAndBeeps() {
        Main3Activity pager = pager(0, 0);
        myadapter3 adapter = (myadapter3) pager.viewPager.getAdapter();
        // Child 0 is the first page, since the pager opened at position 0.
        View page = pager.viewPager.getChildAt(0).findViewById(R.id.linearoutput);
        assertEquals(R.drawable.page2, backgroundOf(page));

        page.performClick();
        assertEquals(R.drawable.grad_1, backgroundOf(page));
        assertTrue(adapter.beep2Player.isPlaying());

        MediaPlayer firstBeep = adapter.beep2Player;
        // Moving the shared index to the last background makes the next tap wrap round to the
        // first one, page2.
        myadapter3.backgroundIndex = adapter.back.length - 1;
        page.performClick();
        assertEquals(R.drawable.page2, backgroundOf(page));
        // The first beep's player must be in the END state, released, after the second tap played
        // its beep.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(firstBeep).getState());
    }

    @Test
    public void copyPutsTheShownQuoteOnTheClipboard() {
        Main3Activity pager = pager(3, 0);
        // Moves off the tapped quote, so the test proves that copy takes the page now shown,
        // array[1], not the one that was opened.
        pager.viewPager.setCurrentItem(1);
        pager.left.performClick();

        ClipboardManager clipboard = (ClipboardManager) pager.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(pager.array[1], clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Text Copied..", ShadowToast.getTextOfLatestToast());
        assertTrue(pager.beep4Player.isPlaying());
        assertNotNull(pager.copy.getAnimation());
        // The first log under TAG must report something that wasn't loaded;
        // InterstitialAd.isLoaded() always returns false.
        assertTrue(ShadowLog.getLogsForTag("TAG").get(0).msg.contains("wasn't loaded"));
    }

    @Test
    public void shareSendsTheShownQuoteThroughTheChooser() {
        Main3Activity pager = pager(4, 2);
        pager.right.performClick();

        Intent chooser = shadowOf(pager).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share using", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        // The shared text is the escaped character pair followed by the quote on page 2, the one
        // that was tapped.
        assertEquals("\uD83D\uDC49" + pager.array[2], send.getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(pager.beep3Player.isPlaying());
        assertNotNull(pager.share.getAnimation());
    }

    @Test
    public void backFromPagerReturnsToTheQuoteList() {
        Main3Activity pager = pager(0, 0);
        backControl(pager.toolbar).performClick();
        // Only finishing is checked, unlike the quote list's back, which must also start
        // MainActivity.
        assertTrue(pager.isFinishing());
    }
}

/*
 * Robolectric tests for several helpers: system-id storage per work spec, a factory-backed object
 * pool, journal cache edits, preference summaries, a big-endian header reader and deleting an
 * emoji span next to the cursor. Each test builds its own objects from the Robolectric application
 * context or a fresh temporary directory, and checks values traced from the inputs it supplies.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Editable;
import android.text.Selection;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.inputmethod.InputConnection;

import androidx.preference.EditTextPreference;
import androidx.preference.ListPreference;
import androidx.work.impl.WorkDatabase_Impl;

import app.ads.AdsProvider;
import app.ads2.EngineAdsHelper;

import java.io.ByteArrayInputStream;
import java.io.EOFException;
import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import httpcache.CacheFileSystem;
import httpcache.JournalCache;
import httpcache.JournalEntry;
import okio.BufferedSink;
import okio.Okio;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import spans.MarkerSpan;
import workdb.SystemIdRecord;

@RunWith(RobolectricTestRunner.class)
public class LibraryRolesTest {

    @Test
    public void systemIdsAreStoredReadAndDeletedByWorkSpecId() {
        // Stores id 7 under "upload" and reads it back; after deleting by that work spec id, the
        // lookup gives null.
        AdDispatcher dao = new AdDispatcher(new WorkDatabase_Impl(RuntimeEnvironment.getApplication(), null));
        dao.insertSystemIdInfo(new SystemIdRecord("upload", 7));
        assertEquals(7, dao.getSystemIdInfo("upload").systemId);
        dao.deleteByWorkSpecId("upload");
        assertNull(dao.getSystemIdInfo("upload"));
    }

    @Test
    public void factoryPoolsReuseReleasedObjects() {
        // An empty pool makes a new list; a released list is accepted (true) and handed out next,
        // and the acquire after that, with the pool empty again, gets a new one.
        AdDispatcher pool = app.core.TaskFactory.create(2, ArrayList::new);
        Object first = pool.acquire();
        assertTrue(first instanceof ArrayList);
        assertTrue(pool.release(first));
        assertSame(first, pool.acquire());
        assertNotSame(first, pool.acquire());
    }

    @Test
    public void journalEditsCommitOrLeaveTheCleanValue() throws Exception {
        File dir = Files.createTempDirectory("journal").toFile();
        // With one value per entry, commit makes the entry readable with "first" in its clean
        // file; committing the finished editor again throws IllegalStateException.
        JournalCache cache = new JournalCache(new CacheFileSystem(), dir, 1);
        CacheEditor editor = cache.edit("key");
        try (BufferedSink sink = Okio.buffer(editor.newSink(0))) {
            sink.writeUtf8("first");
        }
        editor.commit();
        JournalEntry entry = cache.entries.get("key");
        assertTrue(entry.readable);
        assertEquals("first", new String(Files.readAllBytes(entry.cleanFiles[0].toPath())));
        assertThrows(IllegalStateException.class, editor::commit);

        CacheEditor second = cache.edit("key");
        try (BufferedSink sink = Okio.buffer(second.newSink(0))) {
            sink.writeUtf8("second");
        }
        // Abort deletes the dirty file and keeps "first" as the clean value.
        second.abort();
        assertFalse(entry.dirtyFiles[0].exists());
        assertEquals("first", new String(Files.readAllBytes(entry.cleanFiles[0].toPath())));
    }

    @Test
    public void preferenceSummariesShowTheChosenValueOrNotSet() {
        Context context = RuntimeEnvironment.getApplication();
        String notSet = context.getString(2132017535);
        EditTextPreference name = new EditTextPreference(context);
        // No text gives the not-set summary; after setText the summary is the text.
        assertEquals(notSet, new AdsProvider(0).getSummary(name));
        name.setText("Ada");
        assertEquals("Ada", new AdsProvider(0).getSummary(name));

        ListPreference period = new ListPreference(context);
        period.setEntries(new CharSequence[]{"Daily"});
        period.setEntryValues(new CharSequence[]{"daily"});
        // No chosen value gives the not-set summary; choosing "daily" shows its entry "Daily", not
        // the stored value.
        assertEquals(notSet, new EngineAdsHelper(0).provideSummary(period));
        period.setValue("daily");
        assertEquals("Daily", new EngineAdsHelper(0).provideSummary(period));
    }

    @Test
    public void headerReaderReadsBigEndianAndStopsAtTheEnd() throws Exception {
        AdController reader = new AdController(new ByteArrayInputStream(new byte[]{0x12, 0x34, 5}), 10);
        // Big-endian: 0x12 shifted left 8 plus 0x34 gives 0x1234 (4660).
        assertEquals(0x1234, reader.readShort());
        // One byte is left, so skip(4) returns 1 and the next read throws EOFException.
        assertEquals(1L, reader.skip(4));
        assertThrows(EOFException.class, reader::readByte);
    }

    @Test
    public void deletingNextToAnEmojiRemovesTheWholeSpan() {
        Editable text = new SpannableStringBuilder("ab:)cd");
        // The span covers indexes 2 to 4, the ":)", and the cursor sits right after it.
        text.setSpan(new MarkerSpan() {
            @Override
            public int getSize(Paint paint, CharSequence t, int start, int end, Paint.FontMetricsInt fm) {
                return 0;
            }

            @Override
            public void draw(Canvas canvas, CharSequence t, int start, int end, float x, int top, int y, int bottom, Paint paint) {
            }
        }, 2, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        Selection.setSelection(text, 4);
        List<String> calls = new ArrayList<>();
        // Records each InputConnection method called and answers true.
        InputConnection connection = (InputConnection) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[]{InputConnection.class},
                (proxy, method, args) -> {
                    calls.add(method.getName());
                    return true;
                });
        // The whole span's text is deleted inside one batch edit, leaving "abcd"; with no span
        // left, a second call returns false.
        assertTrue(AdsProvider.removeSpansAroundSelection(connection, text, 1, 0, false));
        assertEquals("abcd", text.toString());
        assertEquals(List.of("beginBatchEdit", "endBatchEdit"), calls);
        assertFalse(AdsProvider.removeSpansAroundSelection(connection, text, 1, 0, false));
    }
}

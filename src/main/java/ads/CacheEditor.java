/*
 * One class plays several unrelated roles, and the constructor used records which one in kind: an
 * AppLovin display listener over an AdDispatcher, an editor for a FileLruCache entry, an editor
 * for a JournalCache entry, or a holder for a context, URL, database and flag. The shared fields
 * owner, entry, payload and committed mean different things in each role, so every method casts
 * them and works only on instances built by the matching constructor. Cache editors lock on their
 * owning cache and write through getFile or newSink while they are still the entry's current
 * editor. They finish with commit or abort, and once committed is set newSink refuses to write.
 */
package ads;

import android.app.Activity;
import android.content.Context;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.util.logging.Logger;

import listeners.FullAdListener;
import diskcache.FileEntry;
import diskcache.FileLruCache;
import httpcache.EditorSink;
import httpcache.JournalCache;
import httpcache.JournalEntry;
import okio.Okio;
import okio.Sink;

public final class CacheEditor
        implements AppLovinAdDisplayListener {

   // Tells which constructor built this instance and so which role it plays
   public final int kind;
   /**
    * The cache, dispatcher or database passed in; every cache method synchronizes on it.
    */
   public Object owner;
   /**
    * For journal editors this is set once commit or abort finishes; in the dispatcher role it
    * holds notifyEnabled, and for kind 3 it holds the sufficient flag.
    */
   public boolean committed;
   /**
    * The cache entry being edited, or the Activity or Context in the other roles.
    */
   public Object entry;
   /**
    * For cache editors these are per-value written flags, allocated only when the entry was not
    * yet readable; otherwise the listener or the URL.
    */
   public Object payload;

   /**
    * Leaves every field unset; only kind 1 is recorded.
    */
   public CacheEditor() {
      kind = 1;
   }

   /**
    * Kind 2 hands the failed edit to the file cache; every other kind takes the journal path,
    * which throws if the edit was already finished.
    */
   public void abort() throws IOException {
      switch (this.kind) {
         case 2:
            FileLruCache.completeEdit((FileLruCache) this.owner, this, false);
            break;
         default:
            synchronized ((JournalCache) this.owner) {
               if (this.committed) {
                  throw new IllegalStateException();
               }
               // Only the entry's current editor may complete the edit; a stale editor is just
               // marked finished.
               if (((JournalEntry) this.entry).currentEditor == this) {
                  ((JournalCache) this.owner).completeEdit(this, false);
               }
               this.committed = true;
            }
            break;
      }
   }

   @Override
   public final void adDisplayed(AppLovinAd ad) {
      System.out.println("AppLovinAdsProvider.adDisplayed");
   }

   @Override
   public final void adHidden(AppLovinAd ad) {
      System.out.println("AppLovinAdsProvider.adHidden");
      FullAdListener listener = (FullAdListener) payload;
      // Here committed holds notifyEnabled: when it is false, the next interstitial is preloaded
      // with notification off before the close is reported.
      if (!committed) {
         Activity act = (Activity) this.entry;
         AdDispatcher dispatcher = (AdDispatcher) owner;
         dispatcher.loadInterstitial(act, listener, false);
      }
      listener.onFullAdClosed();
   }

   public void commit() throws IOException {
      synchronized ((JournalCache) owner) {
         // A second commit, or a commit after abort, throws IllegalStateException.
         if (committed) throw new IllegalStateException();
         if (((JournalEntry) entry).currentEditor == this) {
            ((JournalCache) owner).completeEdit(this, true);
         }
         committed = true;
      }
   }

   public void discard() {
      JournalEntry entry = (JournalEntry) this.entry;
      // Deletes every dirty slot from 0 to valueCount-1 and ignores delete failures, so one
      // missing file does not stop the rest.
      if (entry.currentEditor == this) {
         for (int i = 0; i < ((JournalCache) owner).valueCount; i++) {
            try {
               ((JournalCache) owner).fileSystem.delete(entry.dirtyFiles[i]);
            } catch (IOException ignored) {
            }
         }
         // Releasing the entry lets a new editor claim it; this happens only if this editor was
         // the current one.
         entry.currentEditor = null;
      }
   }

   public File getFile() {
      synchronized ((FileLruCache) owner) {
         FileEntry entry = (FileEntry) this.entry;
         if (entry.currentEditor != this) throw new IllegalStateException();
         // Marks value 0 as written; the flag array exists only when the entry was not readable at
         // creation, matching this check.
         if (!entry.readable) ((boolean[]) payload)[0] = true;
         File file = entry.dirtyFiles[0];
         ((FileLruCache) owner).directory.mkdirs();
         return file;
      }
   }

   public Sink newSink(int i) {
      synchronized ((JournalCache) owner) {
         Sink blackhole;
         if (committed) throw new IllegalStateException();
         JournalEntry entry = (JournalEntry) this.entry;
         if (entry.currentEditor == this) {
            // Records that value i was written, with the same precondition on the flag array as
            // getFile.
            if (!entry.readable) ((boolean[]) payload)[i] = true;
            File file = entry.dirtyFiles[i];
            Sink sink;
            try {
               ((JournalCache) owner).fileSystem.getClass();
               try {
                  Logger logger = Logger.getLogger("okio.Okio");
                  if (file == null) throw new IllegalArgumentException("file == null");
                  FileOutputStream stream = new FileOutputStream(file);
                  sink = Okio.sink(stream);
               } catch (FileNotFoundException ex) {
                  // If opening fails, missing parent directories are created and the open is tried
                  // once more; a second failure goes to the outer handler.
                  file.getParentFile().mkdirs();
                  Logger logger = Logger.getLogger("okio.Okio");
                  FileOutputStream stream = new FileOutputStream(file);
                  sink = Okio.sink(stream);
               }
            } catch (FileNotFoundException ex) {
               // When the file still cannot be opened, a blackhole sink is returned instead of an
               // exception.
               Logger logger = Logger.getLogger("okio.Okio");
               return Okio.blackhole();
            }
            // The file sink is wrapped in an EditorSink together with this editor.
            return new EditorSink(this, sink, 1);
         }
         // An editor that is no longer current gets a blackhole sink and never touches the file.
         Logger logger = Logger.getLogger("okio.Okio");
         blackhole = Okio.blackhole();
         return blackhole;
      }
   }

   public CacheEditor(Context contextOrDownloadDir, String firstUrl, androidx.room.OpenHelperCallback db, boolean sufficient) {
      kind = 3;
      this.entry = contextOrDownloadDir;
      this.payload = firstUrl;
      this.owner = db;
      this.committed = sufficient;
   }

   public CacheEditor(AdDispatcher dispatcher, boolean notifyEnabled, Activity activity, FullAdListener listener) {
      kind = 0;
      this.owner = dispatcher;
      this.committed = notifyEnabled;
      this.entry = activity;
      this.payload = listener;
   }

   public CacheEditor(FileLruCache cache, FileEntry entry) {
      kind = 2;
      this.owner = cache;
      this.entry = entry;
      // There is one written flag per value, and only for an entry that has never been readable; a
      // valueCount of 2 gives a two-slot array.
      this.payload = entry.readable ? null : new boolean[cache.valueCount];
   }

   public CacheEditor(JournalCache cache, JournalEntry entry) {
      kind = 4;
      this.owner = cache;
      this.entry = entry;
      this.payload = entry.readable ? null : new boolean[cache.valueCount];
   }
}

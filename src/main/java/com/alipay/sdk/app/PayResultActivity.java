/*
 * Hands a payment off to an external wallet app and receives its result, and bundles static
 * helpers for hashing, compression, encrypted preferences, a small stat-record store and view-path
 * collection. The activity is opened twice per payment: first with an orderSuffix extra, when it
 * records PayUtils.payHash, fires a deep link and finishes; then with a result intent, when it
 * compares the returned order hash with payHash, stores the outcome in PayUtils.payResult and
 * wakes the thread waiting on the matching object in waitObjects. The volatile payHash and
 * payResult are the state shared between this activity and that waiting thread. The view helpers
 * depend on initReflection, which caches window-internal classes and fields in static fields that
 * isWindowRootView, collectViewInfo, findViewByMenuItem and getVisibleWindowViews read.
 */
package com.alipay.sdk.app;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Base64;
import android.util.SparseArray;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CheckedTextView;
import android.widget.CompoundButton;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RatingBar;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.view.menu.ListMenuItemView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.bytedance.applog.R;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URLEncoder;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import javax.crypto.Cipher;

import org.json.JSONObject;

import app.tracking.core.PageInfo;
import app.tracking.core.ViewInfo;
import app.tracking.core.CommentListView;
import app.tracking.core.ViewClassUtils;
import app.tracking.core.ViewTrackUtils;
import app.tracking.core.CommentListViewModel;
import app.tracking.core.ComicCommentDetailsBinding;
import app.tracking.core.ActivityTracker;
import app.tracking.core.LogUtil;
import app.tracking.input.touch.TouchEventRecorder;
import app.payment.core.biz.stat.EventBus;
import app.payment.core.biz.stat.StatRecord;
import app.payment.core.biz.ActivityComicCommentListBinding;
import app.payment.core.params.PayParams;
import app.payment.core.context.AppContextHolder;
import app.payment.core.crypto.AesCipher;
import app.payment.core.crypto.Base64Codec;
import app.payment.core.store.StatStore;
import app.payment.log.core.impl.session.LogSession;
import app.payment.log.core.impl.session.api.LogImpl;
import app.payment.log.core.impl.session.api.LogInterface;
import app.util.text.concat.StringUtils;

/**
 * Shows no layout of its own; every path through onCreate ends with finish(), either at once or
 * 300 ms later, so each instance only routes one intent.
 */
public final class PayResultActivity extends Activity {
    /**
     * key是支付订单的hash
     */
    public static final HashMap<String, Object> waitObjects = new HashMap<String, Object>();
    /**
     * Filled only on the outgoing path, from the launching intent; an instance created for the
     * returning result intent never sets it, so it stays null there.
     */
    public PayParams mParams = null;

    /**
     * Wakes every thread blocked in wait() on the object stored under key. The caller that
     * registered the object must wait on that same instance, because notifyAll only reaches
     * waiters on the monitor it locks. Returns false, and notifies nobody, when the map or key is
     * null or nothing is stored under the key.
     */
    public static boolean notifyWaiter(HashMap<String, Object> map, String key) {
        if (map == null || key == null) return false;

        Object object = map.get(key);
        if (object == null) return false;

        // notifyAll may only be called while holding the object's monitor; without this block it
        // would throw IllegalMonitorStateException.
        synchronized (object) {
            object.notifyAll();
        }
        return true;
    }

    /**
     * Builds a deep-link intent for the wallet app, URL-encoding each query value as UTF-8 so
     * characters such as '&' or '=' in a value cannot split the query. packageName is sent twice,
     * as packageName and externalPkgName. If no activity can take the intent, the calling activity
     * is finished instead of leaving a blank screen.
     */
    public static void launchWalletScheme(Activity activity, String schemePaySession,
                                          String orderSuffix, String packageName) {
        // An empty suffix or package name sends nothing at all; schemePaySession is not checked
        // here.
        if (TextUtils.isEmpty(orderSuffix) || TextUtils.isEmpty(packageName)) return;

        Intent intent = new Intent();
        try {
            // Setting the package restricts resolution to that one app, so no other app registered
            // for the same scheme can receive the link.
            intent.setPackage("hk.alipay.wallet");
            intent.setData(Uri.parse(
                    "alipayhk://platformapi/startApp?appId=20000125"
                            + "&schemePaySession=" + URLEncoder.encode(schemePaySession, "UTF-8")
                            + "&orderSuffix=" + URLEncoder.encode(orderSuffix, "UTF-8")
                            + "&packageName=" + URLEncoder.encode(packageName, "UTF-8")
                            + "&externalPkgName=" + URLEncoder.encode(packageName, "UTF-8")
            ));
        } catch (UnsupportedEncodingException e) {
            // If encoding fails the intent keeps its package but has no data, and the start
            // attempt below still runs.
            PayUtils.logThrowable(e);
        }

        try {
            activity.startActivity(intent);
        } catch (Throwable t) {
            activity.finish();
        }
    }

    /**
     * Finishes the activity after delay milliseconds rather than at once. The Handler binds to the
     * looper of the calling thread, so this has to be called from a thread with a looper, such as
     * the main thread that runs onCreate.
     */
    public static void finishDelayed(final Activity activity, int delay) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                activity.finish();
            }
        }, delay);
    }

    /**
     * Tells the two launches apart by the orderSuffix extra: present means the app is starting a
     * payment, absent means the wallet is returning a result. Any throwable on either path
     * finishes the activity at once.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            Intent intent = getIntent();
            String orderSuffix = intent.getStringExtra("orderSuffix");

            // On the outgoing path the hash read from the intent is kept in the shared static
            // payHash, so the later result intent, which arrives in a new instance, can be matched
            // against it.
            if (!TextUtils.isEmpty(orderSuffix)) {
                // 记录schemePaySession值
                PayUtils.payHash = intent.getStringExtra("phonecashier.pay.hash");

                String suffix = intent.getStringExtra("orderSuffix");
                String packageName = intent.getStringExtra("externalPkgName");
                // Parameters are parsed from the same intent; a null result ends the activity,
                // although the deep link below is still attempted.
                mParams = PayParams.Factory.fromIntent(intent);

                if (mParams == null) {
                    // finish() only requests that the activity end; execution carries on to the
                    // next statements.
                    finish();
                }

                // The stored payHash is passed as schemePaySession, tying the wallet's reply to
                // this order.
                launchWalletScheme(this, PayUtils.payHash, suffix, packageName);
                // The short delay lets startActivity hand over to the wallet before this screen
                // closes.
                finishDelayed(this, 300);
                return;
            } else if (mParams == null) {
                finish();
            }

            String result = intent.getStringExtra("phonecashier.pay.result");
            // A missing extra reads as 0, which the check below treats like a wrong hash.
            int orderHash = intent.getIntExtra("phonecashier.pay.resultOrderHash", 0);

            // The int from the intent is compared with payHash as text, e.g. payHash "12345" and
            // extra 12345 give String.valueOf(12345) = "12345", a match; extra 0 or 54321 takes
            // the mismatch branch.
            if (orderHash == 0 || !TextUtils.equals(PayUtils.payHash, String.valueOf(orderHash))) {
                EventBus.log(mParams, "biz", "SchemePayWrongHashEx", "Expected " + PayUtils.payHash + ", got " + orderHash);

                String callingOrder = PayUtils.payHash;
                // On a mismatch the waiter is still released, with the fallback result, so the
                // thread waiting on the stored order does not stay blocked; payHash is left as it
                // is here.
                PayUtils.payResult = ActivityComicCommentListBinding.getResult();
                // payResult is written before the notify so the woken thread reads the new value;
                // both fields are volatile.
                notifyWaiter(waitObjects, callingOrder);

                finishDelayed(this, 300);
                return;
            }

            // An empty or absent result extra is replaced by the same fallback value used for a
            // hash mismatch.
            if (!TextUtils.isEmpty(result)) {
                String callingOrder = PayUtils.payHash;
                PayUtils.payResult = result;
                notifyWaiter(waitObjects, callingOrder);
            } else {
                String callingOrder = PayUtils.payHash;
                PayUtils.payResult = ActivityComicCommentListBinding.getResult();
                notifyWaiter(waitObjects, callingOrder);
            }

            // Clearing payHash after a matched result means a repeated result intent for the same
            // order fails the hash check.
            PayUtils.payHash = "";
            finishDelayed(this, 300);
        } catch (Throwable t) {
            finish();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Every touch event is handed to the recorder before normal dispatch; the return value is
        // whatever the default dispatch reports.
        TouchEventRecorder.record(event);
        return super.dispatchTouchEvent(event);
    }

    /**
     * Static helpers with no instance state; their shared state lives in the static fields
     * declared inside, such as the pay fields and the reflection cache.
     */
    public static final class PayUtils {
        /**
         * Written on the main thread by the activity and read by the thread waiting in
         * waitObjects, hence volatile so each side sees the other's latest write.
         */
        public static volatile String payHash;
        public static volatile String payResult;

        /**
         * Lazily creates the shared log objects: a LogSession built once under a lock on
         * LogSession.class, then a LogImpl tied to it. context and vkey only matter on the first
         * call that creates the session; later calls return the existing LogImpl. A null context
         * always yields null, even when an instance already exists.
         */
        public static LogInterface getInstance(Context context, String vkey) {
            if (context == null) {
                return null;
            }

            if (LogImpl.instance == null) {
                LogSession session;
                // The null check is repeated under the lock so two threads passing the outer check
                // cannot both construct a session.
                synchronized (LogSession.class) {
                    if (LogSession.instance == null) {
                        LogSession.instance = new LogSession(context, vkey);
                    }
                    session = LogSession.instance;
                }
                // The session is assigned before the LogImpl is created, so the new instance finds
                // LogImpl.session already set.
                LogImpl.session = session;
                LogImpl.instance = new LogImpl();
            }
            return LogImpl.instance;
        }

        /**
         * Turns the stack trace into a string, and swallows any failure while doing so, so calling
         * it from a catch block can never throw a second exception.
         */
        public static void logThrowable(Throwable ex) {
            try {
                StringWriter writer = new StringWriter();
                ex.printStackTrace(new PrintWriter(writer));
                writer.toString();
            } catch (Throwable ignore) {
            }
        }

        /**
         * Wraps both values in square brackets, printing null as empty, e.g. formatTag("mspl",
         * null) gives "[mspl][]".
         */
        public static String formatTag(String mcc, String msp) {
            return String.format("[%s][%s]", mcc == null ? "" : mcc, msp == null ? "" : msp);
        }

        public static boolean isNotBlank(String str) {
            return !isBlank(str);
        }

        /**
         * Returns the SHA-1 of the UTF-8 bytes as 40 lowercase hex digits, or null for blank input
         * or any exception. "%02x" prints a negative byte as its unsigned value, so (byte) -1
         * becomes "ff" and every byte yields exactly two digits.
         */
        public static String sha1HexDigest(String input) {
            try {
                if (isBlank(input)) return null;

                MessageDigest digest = MessageDigest.getInstance("SHA-1");
                digest.update(input.getBytes("UTF-8"));
                byte[] raw = digest.digest();

                StringBuilder builder = new StringBuilder();
                for (int i = 0; i < raw.length; i++) {
                    builder.append(String.format("%02x", raw[i]));
                }
                return builder.toString();
            } catch (Exception e) {
                return null;
            }
        }

        /**
         * Performs the same steps as sha1HexDigest and yields the same string for the same input,
         * including null for blank input.
         */
        public static String sha1Hex(String input) {
            try {
                if (isBlank(input)) return null;

                MessageDigest digest = MessageDigest.getInstance("SHA-1");
                digest.update(input.getBytes("UTF-8"));
                byte[] raw = digest.digest();

                StringBuilder builder = new StringBuilder();
                for (int i = 0; i < raw.length; i++) {
                    builder.append(String.format("%02x", raw[i]));
                }
                return builder.toString();
            } catch (Exception e) {
                return null;
            }
        }

        public static StringBuilder createBuilder(String seed) {
            return StringUtils.newBuilder(seed);
        }

        /**
         * SharedPreferences-style key under which the serialized StatRecord is read and written by
         * getStatRecord and saveStatRecord.
         */
        private static final String PREF_STAT_RECORD = "alipay_cashier_statistic_record";

        /**
         * True when storage is mounted either writable or read-only and a storage directory
         * exists; read-only still counts as ready, so callers that delete or write may fail
         * afterwards.
         */
        public static boolean isExternalStorageReady() {
            String externalStorageState = Environment.getExternalStorageState();

            boolean ret = externalStorageState != null
                    && externalStorageState.length() > 0
                    && (externalStorageState.equals(Environment.MEDIA_MOUNTED)
                    || externalStorageState.equals(Environment.MEDIA_MOUNTED_READ_ONLY))
                    && Environment.getExternalStorageDirectory() != null;

            return ret;
        }

        /**
         * Derives a fixed 24-character key from the package name: it is padded with '0' characters
         * and then cut to 24. For "com.example", 11 characters, the result is "com.example"
         * followed by 13 zeros; longer names are truncated to their first 24 characters.
         */
        public static String getPackageKey() {
            String pkgName;
            try {
                pkgName = AppContextHolder.context.getApplicationContext().getPackageName();
            } catch (Throwable t) {
                logThrowable(t);
                pkgName = "";
            }
            return (pkgName + "0000000000000000000000000000").substring(0, 24);
        }

        /**
         * Clears the named system property, then deletes a file of the same name in the
         * .SystemConfig folder on external storage. Returns "" when that file existed and delete
         * was called, and null when storage is not ready, the file is absent or an exception
         * occurred.
         */
        public static String removeSystemConfig(String name) {
            try {
                System.clearProperty(name);
            } catch (Throwable t) {
            }

            String result = "";
            // isBlank("") is true, so this block always runs.
            if (isBlank("")) {
                String safeName = StringUtils.appendAndBuild(new StringBuilder(".SystemConfig"), File.separator, name);
                try {
                    if (isExternalStorageReady()) {
                        String rawStorageDirectory = Environment.getExternalStorageDirectory().getAbsolutePath();
                        File f = new File(rawStorageDirectory, safeName);
                        if (f.exists()) {
                            // The result of delete is not checked; "" is returned even if the file
                            // could not be removed.
                            f.delete();
                            return result;
                        }
                    }
                } catch (Exception e) {
                }
                result = null;
            }
            return result;
        }

        /**
         * Treats null, empty and whitespace-only strings as blank, using Character.isWhitespace,
         * so "  \t" is blank while " a" is not.
         */
        public static boolean isBlank(String str) {
            int len;
            if (str == null || (len = str.length()) == 0) {
                return true;
            }

            for (int i = 0; i < len; i++) {
                if (!Character.isWhitespace(str.charAt(i))) {
                    return false;
                }
            }
            return true;
        }

        /**
         * Produces URL-safe Base64 of a 4-byte little-endian length header followed by the GZIP of
         * the UTF-8 bytes. The header holds src.length(), a count of UTF-16 chars, e.g. "abc"
         * gives header bytes 03 00 00 00. A null src or any failure returns "".
         */
        public static String compressToBase64(String src) {
            try {
                byte[] lenBytes = ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(src.length()).array();
                ByteArrayOutputStream out = new ByteArrayOutputStream(src.length());
                GZIPOutputStream gzipOut = new GZIPOutputStream(out);
                gzipOut.write(src.getBytes("UTF-8"));
                // Closing the GZIP stream writes its trailer; reading the buffer before this would
                // give an incomplete stream.
                gzipOut.close();
                out.close();
                // 前4个字节为原文长度（小端序）
                byte[] compressed = new byte[out.toByteArray().length + 4];
                System.arraycopy(lenBytes, 0, compressed, 0, 4);
                System.arraycopy(out.toByteArray(), 0, compressed, 4, out.toByteArray().length);
                return Base64.encodeToString(compressed, Base64.URL_SAFE);
            } catch (Exception ignored) {
            }
            return "";
        }

        /**
         * Reads a string from the named preferences file; with encrypt set it is Base64-decoded
         * and AES-decrypted with the package key. Returns null when there is no app context, the
         * key is absent, or decryption fails. An empty stored value is returned unchanged, since
         * decryption is skipped for it.
         */
        public static String getLocalPreference(String section, String key, boolean encrypt) {
            Context context = AppContextHolder.context;
            if (context == null) {
                return null;
            }

            SharedPreferences preferences = context.getSharedPreferences(section, Context.MODE_PRIVATE);
            String value = preferences.getString(key, null);

            if (!TextUtils.isEmpty(value) && encrypt) {
                String safe = getPackageKey();

                byte[] plainRaw;
                String rawValue = null;
                try {
                    // Decoding and decryption share one try, so an error in either leaves rawValue
                    // null.
                    byte[] cipherByte = Base64Codec.decode(value);
                    plainRaw = AesCipher.decrypt(safe, cipherByte, value);
                    rawValue = new String(plainRaw);
                } catch (Exception e) {
                }

                if (TextUtils.isEmpty(rawValue)) {
                    String msp = "tid_str: pref failed";
                    formatTag("mspl", msp);
                }
                // A failed decrypt replaces the stored value with null rather than returning the
                // ciphertext.
                value = rawValue;
            }

            String msp = "tid_str: from local";
            formatTag("mspl", msp);

            return value;
        }

        /**
         * Mirrors getLocalPreference: with encrypt set the value is AES-encrypted with the package
         * key and Base64-encoded before storing. If encryption fails or yields empty text, nothing
         * is written and the old value stays.
         */
        public static void putLocalPreference(String section, String key, String value, boolean encrypt) {
            Context context = AppContextHolder.context;
            if (context == null) return;

            SharedPreferences preferences = context.getSharedPreferences(section, Context.MODE_PRIVATE);

            if (encrypt) {
                String safe = getPackageKey();
                String cipherText = null;
                try {
                    // getBytes() here and new String in the reader both use the platform default
                    // charset, so the two only round-trip when that charset matches.
                    byte[] cipherRaw = AesCipher.encrypt(safe, value.getBytes(), value);
                    cipherText = Base64Codec.encode(cipherRaw);
                } catch (Exception e) {
                }

                if (TextUtils.isEmpty(cipherText)) {
                    String msp = "LocalPreference::putLocalPreferences failed %s，%s";
                    String.format(msp, value, safe);
                    return;
                }
                value = cipherText;
            }

            // apply() writes asynchronously and does not report failure.
            preferences.edit().putString(key, value).apply();
        }

        /**
         * Adds a route under a stat id and persists the whole record. An empty stid gets a random
         * UUID, which is returned so the caller can remove the entry later; an empty route stores
         * nothing and returns null. synchronized on the class, so reads and writes of the record
         * from several threads do not interleave.
         */
        public static synchronized String appendStatRecord(Context context, String route, String stid) {
            String tag = "stat append " + stid + " , " + route;
            formatTag("RecordPref", tag);

            if (TextUtils.isEmpty(route)) return null;
            if (TextUtils.isEmpty(stid)) {
                stid = UUID.randomUUID().toString();
            }

            StatRecord record = getStatRecord(context);
            // The record is wiped once it holds more than 20 entries, e.g. with 21 entries the
            // next append clears them and leaves only the new one.
            if (record.records.size() > 20) {
                record.records.clear();
            }

            // Map semantics: an existing stid has its route replaced rather than duplicated.
            record.records.put(stid, route);
            saveStatRecord(context, record);

            return stid;
        }

        /**
         * Loads the stored record, falling back to an empty StatRecord when nothing is stored or
         * reading or parsing throws, so callers never get null.
         */
        public static synchronized StatRecord getStatRecord(Context context) {
            try {
                String store = StatStore.read(null, context, PREF_STAT_RECORD, null);
                if (TextUtils.isEmpty(store)) {
                    return new StatRecord();
                }
                return new StatRecord(store);
            } catch (Throwable t) {
                logThrowable(t);
                return new StatRecord();
            }
        }

        /**
         * Deletes the entry keyed by stid and returns how many were removed. Because map keys are
         * unique the count is 0 or 1 on the normal path. A null context or empty stid returns 0
         * without touching storage.
         */
        public static synchronized int removeStatRecord(Context context, String stid) {
            String tag = "stat remove " + stid;
            formatTag("RecordPref", tag);

            if (context == null || TextUtils.isEmpty(stid)) return 0;

            int count = 0;

            StatRecord record = getStatRecord(context);
            if (record.records.isEmpty()) return count;

            try {
                ArrayList<String> should = new ArrayList<String>();
                // Matching keys are collected first and removed afterwards, since removing from
                // the map while iterating its entry set would throw
                // ConcurrentModificationException.
                for (Map.Entry<String, String> entry : record.records.entrySet()) {
                    if (stid.equals(entry.getKey())) {
                        should.add(entry.getKey());
                    }
                }

                for (String key : should) {
                    record.records.remove(key);
                }

                count = should.size();
                saveStatRecord(context, record);
            } catch (Throwable ex) {
                logThrowable(ex);

                // On any error the stored record is replaced by an empty one, and the count
                // reports every entry that was discarded.
                StatRecord now = new StatRecord();
                count = record.records.size();
                saveStatRecord(context, now);
            }

            return count;
        }

        /**
         * Serializes and writes the record; a failure is swallowed, leaving the previous stored
         * value in place.
         */
        public static synchronized void saveStatRecord(Context context, StatRecord record) {
            try {
                StatStore.write(null, context, PREF_STAT_RECORD, record.serialize());
            } catch (Throwable t) {
                logThrowable(t);
            }
        }

        /**
         * Wraps the action, optional JSON payload and type into an event and sends it. An empty
         * action sends nothing; a null jContent is sent as null data.
         */
        public static void sendLogEvent(String action, JSONObject jContent, int nType) {
            if (TextUtils.isEmpty(action)) {
                int level = LogUtil.level;
                return;
            }
            String data = jContent != null ? jContent.toString() : null;
            CommentListViewModel logEvent = new CommentListViewModel(action, false, data, nType);
            CommentListView.send(logEvent);
        }

        /**
         * Returns an IV of the cipher's block size filled from SecureRandom. An empty seed is
         * replaced by a random double's text.
         */
        public static byte[] generateIv(Cipher cipher, String strSeed) {
            SecureRandom random = new SecureRandom();
            int ivSize = cipher.getBlockSize();
            if (TextUtils.isEmpty(strSeed)) {
                strSeed = String.valueOf(random.nextDouble());
            }

            int tempSize = ivSize * 2;
            byte[] temp = new byte[tempSize];
            byte[] iv = new byte[ivSize];
            random.nextBytes(iv);

            // The loop starts at 1, so temp[0] keeps its initial 0; each byte in the upper half is
            // then ANDed with that 0.
            for (int idx = 1; idx < tempSize; ++idx) {
                temp[idx] = (byte) (strSeed.codePointAt(idx % strSeed.length()) & 0x7f);
                if (idx >= ivSize) {
                    temp[idx] = (byte) (temp[0] & temp[idx]);
                }
            }

            // Since temp[ivSize + i] is 0 for every i, the XOR leaves each random byte unchanged;
            // e.g. with a 16-byte block the result is the 16 bytes from nextBytes.
            for (int i = 0; i < ivSize; ++i) {
                iv[i] = (byte) (iv[i] ^ temp[ivSize + i]);
            }
            return iv;
        }

        /**
         * Describes a view for tracking: page, window kind, a path from the window root down to
         * the view, resource id, widget kind, size, centre and markers. Two paths are built: path
         * with real indexes, and path4c in which list positions are written as "[-]" and collected
         * separately into iArray, so the same cell in different rows shares one path. Returns null
         * when the view is in no Activity or, with useMarker, when it or an ancestor carries the
         * ignore tag. Needs the reflection cache, which it fills itself.
         */
        @SuppressWarnings("unchecked")
        public static ViewInfo collectViewInfo(View view, boolean useMarker) {
            // 向上查找视图所在的Activity
            Activity activity = null;
            Context context = view.getContext();
            // Unwraps context wrappers until an Activity is found; a context that is not a
            // ContextWrapper ends the search with activity still null.
            while (context instanceof ContextWrapper) {
                ContextWrapper currentContext = (ContextWrapper) context;
                if (currentContext instanceof Activity) {
                    activity = (Activity) currentContext;
                    break;
                }
                context = currentContext.getBaseContext();
            }

            if (activity == null) {
                ViewTrackUtils.release(ViewTrackUtils.getViewId(view));
                return null;
            }

            // 检查Tag
            if (useMarker) {
                SparseArray<String> tagCache = ViewTrackUtils.tagCache;
                // With useMarker, the ignore tag on the view itself drops the whole event.
                boolean shouldIgnore = view.getTag(R.id.applog_tag_ignore) != null;
                if (shouldIgnore) return null;
            }

            String tabName = null;
            // Holds the view at index 0, then each ancestor in order, with the topmost view last.
            final ArrayList<View> parents = new ArrayList<View>(8);

            // 检查自身视图
            ViewParent parent = view.getParent();
            parents.add(view);
            // 检查并添加父视图
            while (parent instanceof ViewGroup) {
                // The ignore tag is honoured on every ancestor too, so tagging a container
                // suppresses all views inside it.
                if (useMarker) {
                    View viewRef = (View) parent;
                    SparseArray<String> tagCache = ViewTrackUtils.tagCache;
                    boolean shouldIgnore = viewRef == null || viewRef.getTag(R.id.applog_tag_ignore) != null;
                    if (shouldIgnore) return null;
                }
                parents.add((ViewGroup) parent);
                parent = parent.getParent();
            }

            // 最后一个元素是窗口的根视图
            final int idx = parents.size() - 1;
            final View finalDecorView = parents.get(idx);

            // Ensures decorViewClass and popupDecorViewClass are set before they are compared
            // below.
            initReflection();

            // 判断Window类型
            String path4c;
            i0:
            {
                // The window kind comes from the root's WindowManager layout type when present,
                // and from its class otherwise.
                final ViewGroup.LayoutParams layoutParams = finalDecorView.getLayoutParams();
                if (layoutParams instanceof WindowManager.LayoutParams) {
                    final int windowType = ((WindowManager.LayoutParams) layoutParams).type;
                    // TYPE_BASE_APPLICATION is the activity's own window.
                    if (windowType == WindowManager.LayoutParams.TYPE_BASE_APPLICATION) {
                        path4c = "/MainWindow";
                        break i0;
                    }
                    // Other application window types, e.g. TYPE_APPLICATION used by dialogs, count
                    // as dialogs only when the root is a DecorView.
                    if (windowType < WindowManager.LayoutParams.LAST_APPLICATION_WINDOW
                            && finalDecorView.getClass() == decorViewClass) {
                        path4c = "/DialogWindow";
                        break i0;
                    }
                    // Sub-window types such as TYPE_APPLICATION_PANEL count as popups only when
                    // the root is the popup container class.
                    if (windowType < WindowManager.LayoutParams.LAST_SUB_WINDOW
                            && finalDecorView.getClass() == popupDecorViewClass) {
                        path4c = "/PopupWindow";
                        break i0;
                    }
                    // Any remaining type up to the system-window range, including application
                    // types whose root is some other class, is labelled custom.
                    if (windowType < WindowManager.LayoutParams.LAST_SYSTEM_WINDOW) {
                        path4c = "/CustomWindow";
                        break i0;
                    }
                }
                // Without WindowManager params, or with a type beyond the system range, the root
                // class alone decides.
                Class<? extends View> class_ = finalDecorView.getClass();
                if (class_ != decorViewClass) {
                    if (class_ == popupDecorViewClass) {
                        path4c = "/PopupWindow";
                    } else {
                        path4c = "/CustomWindow";
                    }
                } else {
                    path4c = "/MainWindow";
                }
            }

            boolean skip = false;
            // A root that is neither a DecorView nor a popup container and has no View parent adds
            // its own class tag, plus its view tag when present, to the path.
            if (!isWindowRootView(finalDecorView) && !(finalDecorView.getParent() instanceof View)) {
                path4c = StringUtils.appendTo(path4c, "/").append(
                        ViewTrackUtils.getClassTag(finalDecorView.getClass())
                ).toString();

                final String finalDecorViewTag = ViewTrackUtils.getViewTag(finalDecorView, false);

                if (finalDecorViewTag != null) {
                    // A root with the key tag sets skip, which is passed to getViewTag for every
                    // view below it.
                    skip = finalDecorView.getTag(R.id.applog_tag_key) != null;
                    path4c = StringUtils.joinSegment(path4c, "#", finalDecorViewTag);
                }
            }

            // Stays null unless some ancestor is a list-like container; then it gets one entry per
            // list level, in order from the root down.
            ArrayList<String> iArray = null;
            if (finalDecorView instanceof ViewGroup) {
                ViewGroup parent1 = (ViewGroup) finalDecorView;
                // path带具体下标，返回结果使用path4c
                String path = path4c;
                // Walks from the child of the root down to the view itself, with parent1 always
                // the container of v.
                for (int loop = idx - 1; loop >= 0; loop--) {
                    final View v = parents.get(loop);
                    // A view-name tag replaces the whole path with "/" plus the tag; path4c keeps
                    // what was built so far and appends it.
                    Object tag = v.getTag(R.id.applog_tag_view_name);
                    if (tag != null) {
                        // 程序指定的视图名
                        path = "/" + tag;
                        path4c = path4c + "/" + tag;
                    } else {
                        String class_tag = ViewTrackUtils.getClassTag(v.getClass());
                        // 获取视图在父布局中的位置
                        int position = parent1.indexOfChild(v);
                        // For a ViewPager the current page index is used instead of the child
                        // index, since children are not kept in page order.
                        if (ComicCommentDetailsBinding.viewPagerFlagA && parent1 instanceof ViewPager) {
                            position = ((ViewPager) parent1).getCurrentItem();
                        } else if (ComicCommentDetailsBinding.viewPagerFlagB && parent1 instanceof ViewPager) {
                            position = ((ViewPager) parent1).getCurrentItem();
                        } else if (parent1 instanceof AdapterView) {
                            // AdapterView children are recycled, so the visible index is shifted
                            // by the first visible position, e.g. first visible 10 and child index
                            // 2 give position 12.
                            position = ((AdapterView<?>) parent1).getFirstVisiblePosition() + position;
                        } else {
                            boolean isScrollable = false;
                            // For RecyclerView-like containers the adapter position is asked for;
                            // it replaces the child index only when it is 0 or more, so a view not
                            // yet bound keeps its child index.
                            if (ComicCommentDetailsBinding.isRecyclerView(parent1) || ComicCommentDetailsBinding.isLegacyRecyclerView(parent1)) {
                                isScrollable = true;
                            } else if (ComicCommentDetailsBinding.useCustomAdapter && ComicCommentDetailsBinding.customAdapterClass.isAssignableFrom(parent1.getClass())) {
                                isScrollable = true;
                            }
                            if (isScrollable) {
                                // 从Adapter读取位置
                                int newPos;
                                if (ComicCommentDetailsBinding.isRecyclerView(parent1)) {
                                    newPos = ((RecyclerView) parent1).getChildAdapterPosition(v);
                                } else if (ComicCommentDetailsBinding.isLegacyRecyclerView(parent1)) {
                                    try {
                                        newPos = ((RecyclerView) parent1).getChildAdapterPosition(v);
                                    } catch (Throwable ignored) {
                                        // If getChildAdapterPosition is unavailable, the older
                                        // getChildPosition is used instead.
                                        newPos = ((RecyclerView) parent1).getChildPosition(v);
                                    }
                                } else if (ComicCommentDetailsBinding.useCustomAdapter) {
                                    try {
                                        if (parent1.getClass() == ComicCommentDetailsBinding.customAdapterClass) {
                                            // The configured position method is called
                                            // reflectively only when the class matches exactly;
                                            // subclasses get -1 and keep the child index.
                                            newPos = (Integer) ComicCommentDetailsBinding.customAdapterMethod.invoke(parent1, v);
                                        } else {
                                            newPos = -1;
                                        }
                                    } catch (IllegalAccessException | InvocationTargetException ignored) {
                                        int level = LogUtil.level;
                                        newPos = -1;
                                    }
                                } else {
                                    newPos = -1;
                                }
                                if (newPos >= 0) {
                                    position = newPos;
                                }
                            }
                        }

                        // ExpandableListView positions are unpacked into group and child numbers;
                        // rows that map to neither are header or footer views.
                        if (parent1 instanceof ExpandableListView) {
                            ExpandableListView expandableListView = (ExpandableListView) parent1;
                            long elp = expandableListView.getExpandableListPosition(position);
                            int ptype = ExpandableListView.getPackedPositionType(elp);
                            if (ptype == ExpandableListView.PACKED_POSITION_TYPE_NULL) {
                                // 头部或底部视图
                                if (position < expandableListView.getHeaderViewsCount()) {
                                    path = path + "/ELH[" + position + "]/" + class_tag + "[0]";
                                    path4c = path4c + "/ELH[" + position + "]/" + class_tag + "[0]";
                                } else {
                                    // Footer indexes count from the first footer, e.g. count 20
                                    // with 2 footers turns flat position 19 into 19 - 18 = 1.
                                    position -= expandableListView.getCount() - expandableListView.getFooterViewsCount();
                                    path = path + "/ELF[" + position + "]/" + class_tag + "[0]";
                                    path4c = path4c + "/ELF[" + position + "]/" + class_tag + "[0]";
                                }
                            } else {
                                int positionGroup = ExpandableListView.getPackedPositionGroup(elp);
                                int positionChild = ExpandableListView.getPackedPositionChild(elp);
                                // A child row records both group and child indexes into iArray,
                                // while path4c masks both as "[-]".
                                if (positionChild != -1) {
                                    if (iArray == null) {
                                        iArray = new ArrayList<String>(4);
                                    }
                                    iArray.add(String.valueOf(positionGroup));
                                    iArray.add(String.valueOf(positionChild));
                                    path4c = path4c + "/ELVG[-]/ELVC[-]/" + class_tag + "[0]";
                                    path = path + "/ELVG[" + positionGroup + "]/ELVC[" + positionChild + "]/" + class_tag + "[0]";
                                } else {
                                    if (iArray == null) {
                                        iArray = new ArrayList<String>(4);
                                    }
                                    iArray.add(String.valueOf(positionGroup));
                                    path4c = path4c + "/ELVG[-]/" + class_tag + "[0]";
                                    path = path + "/ELVG[" + positionGroup + "]/" + class_tag + "[0]";
                                }
                            }
                        } else if (parent1 instanceof AdapterView
                                || ComicCommentDetailsBinding.isRecyclerView(parent1)
                                || ComicCommentDetailsBinding.viewPagerFlagA && parent1 instanceof ViewPager
                                || ComicCommentDetailsBinding.isLegacyRecyclerView(parent1)
                                || ComicCommentDetailsBinding.viewPagerFlagB && parent1 instanceof ViewPager) {
                            // A list of tab names on the container names the selected tab, with
                            // the position wrapped around the list, e.g. 3 names and position 4
                            // give index 1.
                            Object parent1_tag = parent1.getTag(R.id.applog_tag_tabhost_tabs);
                            if (parent1_tag instanceof List) {
                                final List<String> list = (List<String>) parent1_tag;
                                if (list.size() > 0) {
                                    position %= list.size();
                                    tabName = ViewTrackUtils.encodeName(list.get(position));
                                }
                            }
                            if (iArray == null) {
                                iArray = new ArrayList<String>(4);
                            }
                            iArray.add(String.valueOf(position));
                            // Only path4c masks the index; path keeps it, and iArray keeps it for
                            // reassembly.
                            path4c = path4c + "/" + class_tag + "[-]";
                            path = path + "/" + class_tag + "[" + position + "]";
                        } else if (!(ComicCommentDetailsBinding.swipeRefreshFlagA && (Object) parent1 instanceof SwipeRefreshLayout)
                                && !(ComicCommentDetailsBinding.swipeRefreshFlagB && (Object) parent1 instanceof SwipeRefreshLayout)) {
                            // Ordinary containers keep the real child index in both paths, so
                            // these paths change when siblings are added or reordered.
                            path = path + "/" + class_tag + "[" + position + "]";
                            path4c = path4c + "/" + class_tag + "[" + position + "]";
                        } else {
                            // Children of a SwipeRefreshLayout, when its flag is on, always get
                            // index 0 in both paths.
                            path = path + "/" + class_tag + "[0]";
                            path4c = path4c + "/" + class_tag + "[0]";
                        }
                        // 获取视图的Tag
                        String viewTag = ViewTrackUtils.getViewTag(v, skip);
                        if (viewTag != null) {
                            // Once a view with the key tag is met, skip becomes true for every
                            // view further down the chain.
                            if (v.getTag(R.id.applog_tag_key) != null) {
                                skip = true;
                            }
                            path = StringUtils.joinSegment(path, "#", viewTag);
                            path4c = StringUtils.joinSegment(path4c, "#", viewTag);
                        }
                    }
                    // Every entry above index 0 is a ViewGroup, so this exit is only reached at
                    // the last step and keeps the cast below valid.
                    if (!(v instanceof ViewGroup)) {
                        break;
                    }
                    parent1 = (ViewGroup) v;
                }
            }

            // Released here on the normal path as well as on the no-Activity path above.
            ViewTrackUtils.release(ViewTrackUtils.getViewId(view));

            PageInfo pageInfo = ActivityTracker.getCurrentPageInfo();
            String pageName = pageInfo != null ? pageInfo.pageName : "";
            // The tracked page name wins; an empty or missing one falls back to the activity's
            // class name.
            String page = TextUtils.isEmpty(pageName) ? activity.getClass().getName() : pageName;
            int viewWidth = view.getWidth();
            int viewHeight = view.getHeight();
            String pageClass = ViewClassUtils.getActivityName(activity);
            Object viewIdTag = view.getTag(R.id.applog_tag_view_id);
            String viewId;
            // An explicit view-id tag wins; otherwise the resource entry name is used, and "" when
            // the view has no id or the name cannot be resolved.
            if (viewIdTag == null || TextUtils.isEmpty(viewId = (String) viewIdTag)) {
                if (view.getId() != View.NO_ID) {
                    // 获取视图资源名
                    try {
                        viewId = view.getResources().getResourceEntryName(view.getId());
                    } catch (Throwable ex) {
                        int level = LogUtil.level;
                        viewId = "";
                    }
                } else {
                    viewId = "";
                }
            }
            String viewClassName = "";
            // Subclasses are tested before their bases: CheckBox, RadioButton and ToggleButton
            // before CompoundButton, CompoundButton before Button, and CheckedTextView before
            // TextView, or the more general label would win. A CompoundButton that is neither
            // Switch nor SwitchCompat keeps "".
            if (view instanceof CheckBox) {
                viewClassName = "CheckBox";
            } else if (view instanceof RadioButton) {
                viewClassName = "RadioButton";
            } else if (view instanceof ToggleButton) {
                viewClassName = "ToggleButton";
            } else if (view instanceof CompoundButton) {
                if (ViewClassUtils.isInstanceOfClass(view, "android.widget.Switch")) {
                    viewClassName = "Switch";
                } else if (ViewClassUtils.isInstanceOfClass(view, "androidx.appcompat.widget.SwitchCompat", "androidx.appcompat.widget.SwitchCompat")) {
                    viewClassName = "SwitchCompat";
                }
            } else if (view instanceof Button) {
                viewClassName = "Button";
            } else if (view instanceof CheckedTextView) {
                viewClassName = "CheckedTextView";
            } else if (view instanceof TextView) {
                viewClassName = "TextView";
            } else if (view instanceof ImageView) {
                viewClassName = "ImageView";
            } else if (view instanceof RatingBar) {
                viewClassName = "RatingBar";
            } else if (view instanceof SeekBar) {
                viewClassName = "SeekBar";
            } else if (view instanceof Spinner) {
                viewClassName = "Spinner";
            } else {
                // Design-library classes are matched by name at run time, so apps without those
                // libraries still work; a failed lookup just skips that label.
                boolean platformSpecific = false;
                try {
                    Class<?> clazz = ViewClassUtils.loadClass("com.google.android.material.tabs.TabLayout$TabView", "com.google.android.material.tabs.TabLayout$TabView");
                    if (clazz != null && clazz.isAssignableFrom(view.getClass())) {
                        platformSpecific = true;
                    }
                } catch (Throwable ignored) {
                    int level = LogUtil.level;
                }
                if (platformSpecific) {
                    viewClassName = "TabLayout";
                } else if (ViewClassUtils.isInstanceOfClass(view, "com.google.android.material.navigation.NavigationView", "com.google.android.material.navigation.NavigationView")) {
                    viewClassName = "NavigationView";
                } else if (view instanceof ViewGroup
                        && ViewClassUtils.isInstanceOfClass(view, "androidx.cardview.widget.CardView", "androidx.cardview.widget.CardView")) {
                    viewClassName = "CardView";
                } else if (view instanceof ViewGroup
                        && ViewClassUtils.isInstanceOfClass(view, "com.google.android.material.navigation.NavigationView", "com.google.android.material.navigation.NavigationView")) {
                    viewClassName = "NavigationView";
                } else {
                    try {
                        // The fallback is the canonical class name, which Java reports as null for
                        // anonymous and local classes.
                        viewClassName = view.getClass().getCanonicalName();
                    } catch (Throwable t) {
                        int level = LogUtil.level;
                    }
                }
            }
            // The centre is in the view's own coordinates, e.g. a 200x81 view gives 100 and 40 by
            // integer division.
            int x_center = viewWidth / 2;
            int y_center = viewHeight / 2;
            ArrayList<String> markers = ViewTrackUtils.getViewMarkers(view, tabName);
            ViewInfo viewInfo = new ViewInfo(
                    page,
                    pageClass,
                    path4c,
                    viewId,
                    viewClassName,
                    viewWidth,
                    viewHeight,
                    x_center,
                    y_center,
                    markers,
                    iArray
            );

            return viewInfo;
        }

        /**
         * GZIP-compresses a byte array in 4 KB chunks and returns the compressed bytes; a null
         * input throws NullPointerException from the stream constructor.
         */
        public static byte[] gzipCompress(byte[] bytes) throws IOException {
            ByteArrayInputStream is = null;
            ByteArrayOutputStream os = null;
            GZIPOutputStream gos = null;
            try {
                is = new ByteArrayInputStream(bytes);
                os = new ByteArrayOutputStream();
                gos = new GZIPOutputStream(os);
                byte[] buffer = new byte[4096];
                int len;
                while ((len = is.read(buffer)) != -1) {
                    gos.write(buffer, 0, len);
                }
                // finish() writes the GZIP trailer before the buffer is read; without it the
                // output would not decompress.
                gos.flush();
                gos.finish();
                byte[] encrypted = os.toByteArray();
                return encrypted;
            } finally {
                if (is != null) {
                    try {
                        is.close();
                    } catch (Exception ignore) {
                    }
                }
                if (os != null) {
                    try {
                        os.close();
                    } catch (Exception ignore) {
                    }
                }
                // Close failures are swallowed in finally, so only errors from the compression
                // itself reach the caller.
                if (gos != null) {
                    try {
                        gos.close();
                    } catch (Exception ignore) {
                    }
                }
            }
        }

        /**
         * Reverses gzipCompress; input that is not GZIP, or is cut short, throws IOException to
         * the caller.
         */
        public static byte[] gzipDecompress(byte[] bytes) throws IOException {
            ByteArrayInputStream is = null;
            GZIPInputStream gis = null;
            ByteArrayOutputStream os = null;
            try {
                is = new ByteArrayInputStream(bytes);
                gis = new GZIPInputStream(is);
                byte[] buffer = new byte[4096];
                int len;
                os = new ByteArrayOutputStream();
                // Reads until end of stream, so a stream of several GZIP members is decoded as one
                // joined output.
                while ((len = gis.read(buffer, 0, buffer.length)) != -1) {
                    os.write(buffer, 0, len);
                }
                os.flush();
                byte[] decrypted = os.toByteArray();
                return decrypted;
            } finally {
                if (os != null) {
                    try {
                        os.close();
                    } catch (Exception ignore) {
                    }
                }
                if (gis != null) {
                    try {
                        gis.close();
                    } catch (Exception ignore) {
                    }
                }
                if (is != null) {
                    try {
                        is.close();
                    } catch (Exception ignore) {
                    }
                }
            }
        }

        /**
         * Null-safe equality: two nulls are equal, and a null never equals a non-null.
         */
        public static boolean equalsNullable(String a, String b) {
            if (a == null) return b == null;
            return a.equals(b);
        }

        /**
         * Falls back to ARGB_8888 when the bitmap reports no config, so the copy made in
         * rotateBitmap can always be allocated.
         */
        public static Bitmap.Config getBitmapConfig(Bitmap bitmap) {
            return bitmap.getConfig() != null ? bitmap.getConfig() : Bitmap.Config.ARGB_8888;
        }

        // orientation取值同EXIF方向
        public static Bitmap rotateBitmap(Bitmap bitmap, u1ef0.u1f8d.u1ef0.u1837.u1743.u1d6a.u1d3f bitmapPool, int orientation) {
            final Matrix matrix = new Matrix();
            // Each case builds the transform for one EXIF orientation value; 1 and any unknown
            // value leave the matrix as identity.
            switch (orientation) {
                case 2:
                    matrix.setScale(-1, 1);
                    break;

                case 3:
                    matrix.setRotate(180);
                    break;

                case 4:
                    matrix.setRotate(180);
                    matrix.postScale(-1, 1);
                    break;

                case 5:
                    matrix.setRotate(90);
                    matrix.postScale(-1, 1);
                    break;

                case 6:
                    matrix.setRotate(90);
                    break;

                case 7:
                    matrix.setRotate(-90);
                    matrix.postScale(-1, 1);
                    break;

                case 8:
                    matrix.setRotate(-90);
                    break;

                default:
                    break;
            }

            // With no transform the input bitmap itself is returned, not a copy.
            if (matrix.isIdentity()) {
                return bitmap;
            }

            // The rotated bounds give the output size, e.g. orientation 6 on a 100x50 bitmap maps
            // (0,0,100,50) to (-50,0,0,100), so the result is 50x100.
            final RectF bitmapRect = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
            matrix.mapRect(bitmapRect);
            final int newWidth = Math.round(bitmapRect.width());
            final int newHeight = Math.round(bitmapRect.height());

            final Bitmap.Config config = getBitmapConfig(bitmap);
            // When the pool call yields null, a new bitmap of the same size and config is created.
            Bitmap rotatedBitmap = bitmapPool.ᴿ(newWidth, newHeight, config);
            if (rotatedBitmap == null) {
                rotatedBitmap = Bitmap.createBitmap(newWidth, newHeight, config);
            }
            // The translate moves the rotated image back to the origin, e.g. left -50 becomes a
            // shift of +50, or it would be drawn partly off the canvas.
            matrix.postTranslate(-bitmapRect.left, -bitmapRect.top);
            // Filtering smooths the resampled pixels and dithering reduces banding; the source
            // bitmap is left as it is.
            new Canvas(rotatedBitmap).drawBitmap(bitmap, matrix, new Paint(Paint.DITHER_FLAG | Paint.FILTER_BITMAP_FLAG));
            return rotatedBitmap;
        }

        /**
         * Decodes Base64 image data into a drawable scaled to the screen density. Any failure,
         * including bad Base64, returns null; if decoding yields no bitmap, a drawable with no
         * bitmap is returned instead.
         */
        public static Drawable decodeBase64Drawable(String src, Context context) {
            ByteArrayInputStream is = null;
            try {
                is = new ByteArrayInputStream(Base64Codec.decode(src));
                BitmapFactory.Options options = new BitmapFactory.Options();
                // The data is treated as drawn for 480 dpi, so on a 240 dpi screen a
                // 300-pixel-wide image decodes 150 pixels wide.
                options.inDensity = 480;
                options.inTargetDensity = context.getResources().getDisplayMetrics().densityDpi;
                Bitmap bitmap = BitmapFactory.decodeStream(is, null, options);
                return new BitmapDrawable(context.getResources(), bitmap);
            } catch (Throwable ignore) {

            } finally {
                if (is != null) {
                    try {
                        is.close();
                    } catch (Throwable ignore) {
                    }
                }
            }
            return null;
        }

        /**
         * Returns the text between the first and second '=', with every double quote removed, e.g.
         * key="abc" gives abc, and a=b=c gives b. Input without '=' returns null.
         */
        public static String getValueAfterEquals(String content) {
            String[] split = content.split("=");
            String value = null;
            if (split.length > 1) {
                value = split[1];
                if (value.contains("\"")) {
                    value = value.replaceAll("\"", "");
                }
            }
            return value;
        }

        /**
         * Reads a UTF-8 file and joins its lines without separators, so lines "ab" and "cd" give
         * "abcd". A missing file returns null, while a read error returns what was read so far.
         */
        public static String readFile(String dir, String fileName) {
            StringBuilder builder = new StringBuilder();
            BufferedReader reader = null;
            try {
                File file = new File(dir, fileName);
                if (!file.exists()) {
                    return null;
                }
                reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), "UTF-8"));
                String line;
                while ((line = reader.readLine()) != null) {
                    builder.append(line);
                }
            } catch (IOException ignored) {
            } finally {
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (Throwable ignored) {
                    }
                }
            }
            return builder.toString();
        }

        /**
         * Writes each entry to the named preferences file; a null value removes that key, as
         * putString(null) does.
         */
        public static void savePreferences(Context context, String prefsFileName, Map<String, String> properties) {
            SharedPreferences preferences = context.getSharedPreferences(prefsFileName, Context.MODE_PRIVATE);
            SharedPreferences.Editor edit = preferences.edit();
            if (edit == null) return;
            for (String label : properties.keySet()) {
                edit.putString(label, properties.get(label));
            }
            // commit() writes synchronously on the calling thread, unlike the apply() used in
            // putLocalPreference.
            edit.commit();
        }

        /**
         * Depth-first search for the view that displays a given menu item, comparing item objects
         * by identity. Both the framework's internal item view, through the cached reflective
         * method, and the support-library one are recognised. Returns null when no view matches;
         * any throwable is rethrown unchanged.
         */
        public static View findViewByMenuItem(View view, MenuItem item) {
            try {
                Object itemData = null;
                // 判断当前视图是否为MenuItem包装的视图
                if (view.getClass() == listMenuItemViewClass) {
                    // listMenuItemViewClass and getItemDataMethod are set by initReflection; while
                    // they are still null this branch never matches.
                    itemData = getItemDataMethod.invoke(view);
                } else if (ComicCommentDetailsBinding.menuItemFlagA && view instanceof ListMenuItemView || ComicCommentDetailsBinding.menuItemFlagB && view instanceof ListMenuItemView) {
                    ListMenuItemView listMenuItemView = (ListMenuItemView) view;
                    itemData = listMenuItemView.getItemData();
                }
                if (itemData == item) return view;
                // Children are searched in index order and the first match wins.
                if (view instanceof ViewGroup) {
                    ViewGroup group = (ViewGroup) view;
                    for (int idx = 0; idx < group.getChildCount(); idx++) {
                        View child = group.getChildAt(idx);
                        // 递归查询
                        View result = findViewByMenuItem(child, item);
                        if (result != null) return result;
                    }
                }
                return null;
            } catch (Throwable t) {
                // rethrow lets checked reflection exceptions pass out of a method that declares
                // none, without wrapping them.
                throw rethrow(t);
            }
        }

        /**
         * Returns defVal for a null map, a missing key or a key stored with a null value.
         */
        public static String getMapValue(Map<String, String> map, String key, String defVal) {
            if (map == null) return defVal;
            String value = map.get(key);
            return value == null ? defVal : value;
        }

        /**
         * Set by initReflection from the declared type of the mViews field; when neither is set,
         * getVisibleWindowViews finds no views through reflection.
         */
        public static boolean viewsIsArrayList;
        public static boolean viewsIsArray;

        /**
         * Cached handle to the list of root views in the window manager; it reads the real list,
         * not a copy.
         */
        public static Field mViewsField;

        /**
         * Returns the visible root views of all windows, in the window manager's order. Relies on
         * initReflection having run: before that, windowManager is null and only the current
         * activity's decor view is returned, without the visibility checks.
         */
        public static View[] getVisibleWindowViews() {
            View[] views = new View[0];
            Object mViews = windowManager;
            if (mViews == null) {
                // The fallback returns an empty array when no activity is tracked.
                Activity activity = (Activity) ActivityTracker.currentActivity;
                if (activity != null)
                    views = new View[]{activity.getWindow().getDecorView()};
            } else {
                try {
                    View[] found = null;
                    // The ArrayList is copied with toArray, while a View[] field is used directly.
                    if (viewsIsArrayList) {
                        found = ((ArrayList<View>) mViewsField.get(mViews)).toArray(views);
                    } else if (viewsIsArray) {
                        found = (View[]) mViewsField.get(mViews);
                    }
                    if (found != null) {
                        views = found;
                    }
                } catch (Exception e) {
                    int level = LogUtil.level;
                }
                ArrayList<View> viewList = new ArrayList<View>(views.length);
                HashSet<Integer> decorViewIds = new HashSet<Integer>();

                // Walks from the last root to the first, keeping the original order by inserting
                // at the front.
                for (int i = 0, len = views.length; i < len; i++) {
                    View view = views[len - 1 - i];

                    if (view == null)
                        continue;
                    if (view.getWindowVisibility() != View.VISIBLE)
                        continue;
                    if (view.getVisibility() != View.VISIBLE)
                        continue;
                    if (view.getWidth() == 0 || view.getHeight() == 0)
                        continue;

                    int viewId = ViewTrackUtils.getViewId(view);
                    // After a window root view has been kept, any earlier view with the same id is
                    // dropped, so each id appears at most once among kept roots.
                    if (decorViewIds.contains(viewId))
                        continue;
                    viewList.add(0, view);

                    if (isWindowRootView(view)) {
                        decorViewIds.add(viewId);
                    }
                }
                views = new View[viewList.size()];
                viewList.toArray(views);
            }
            return views;
        }

        public static boolean reflectInited;

        /**
         * True only when the view's class is exactly the decor or popup container class;
         * subclasses do not count.
         */
        public static boolean isWindowRootView(View view) {
            if (!reflectInited) {
                initReflection();
            }
            if (view.getClass() == decorViewClass)
                return true;
            if (view.getClass() == popupDecorViewClass)
                return true;
            return false;
        }

        /**
         * Both stay null if lookup fails; comparisons with a real view class are then false.
         */
        public static Class decorViewClass;
        public static Class popupDecorViewClass;

        public static Class<?> listMenuItemViewClass;
        public static Method getItemDataMethod;

        /**
         * The window manager singleton read from its static field; null if lookup failed or the
         * singleton was not yet created.
         */
        public static Object windowManager;

        /**
         * Looks up, once per process, the internal classes, fields and method the view helpers
         * compare against. Each group sits in its own try, so one failed lookup leaves the others
         * set. reflectInited is set at the end even when lookups fail, so failures are not
         * retried.
         */
        public static void initReflection() {
            if (reflectInited)
                return;

            String clsWindowManagerGlobal = "android.view.WindowManagerGlobal";
            try {
                Class<?> clsWMG = Class.forName(clsWindowManagerGlobal);
                mViewsField = clsWMG.getDeclaredField("mViews");
                Field sDefaultWMField = clsWMG.getDeclaredField("sDefaultWindowManager");
                mViewsField.setAccessible(true);
                // The field type differs across platform versions, so the type is recorded to
                // choose how getVisibleWindowViews reads it.
                if (mViewsField.getType() == ArrayList.class) {
                    viewsIsArrayList = true;
                } else if (mViewsField.getType() == View[].class) {
                    viewsIsArray = true;
                }
                sDefaultWMField.setAccessible(true);
                // The field is static, so get takes null as the target.
                windowManager = sDefaultWMField.get(null);
            } catch (NoSuchFieldException | IllegalAccessException | ClassNotFoundException e) {
                int level = LogUtil.level;
            }

            String clsListMenuItemView = "com.android.internal.view.menu.ListMenuItemView";
            String clsViewMenuItemView = "com.android.internal.view.menu.MenuView$ItemView";
            try {
                // When the first class is found but the second is not, listMenuItemViewClass is
                // set while getItemDataMethod stays null.
                listMenuItemViewClass = Class.forName(clsListMenuItemView);
                Class<?> clsMenuItemView = Class.forName(clsViewMenuItemView);
                getItemDataMethod = clsMenuItemView.getDeclaredMethod("getItemData");
            } catch (ClassNotFoundException | NoSuchMethodException e) {
                int level = LogUtil.level;
            }

            try {
                String clsDecorView;
                boolean found = false;
                // Before API 23 the decor view is an inner class of the phone window; from 23 the
                // nested name is tried first and the standalone class is the fallback.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    clsDecorView = "com.android.internal.policy.impl.PhoneWindow$DecorView";
                } else {
                    clsDecorView = "com.android.internal.policy.DecorView";
                    // 先尝试旧的内部类名，找不到再用新的类名
                    try {
                        decorViewClass = Class.forName("com.android.internal.policy.PhoneWindow$DecorView");
                        found = true;
                    } catch (ClassNotFoundException ignored) {
                    }
                }
                if (!found) {
                    decorViewClass = Class.forName(clsDecorView);
                }
            } catch (ClassNotFoundException e) {
                int level = LogUtil.level;
            }

            String clsPopupDecor;
            // The popup container class name changed at API 23 as well, so the name is chosen by
            // version.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                clsPopupDecor = "android.widget.PopupWindow$PopupDecorView";
            else
                clsPopupDecor = "android.widget.PopupWindow$PopupViewContainer";
            try {
                popupDecorViewClass = Class.forName(clsPopupDecor);
            } catch (ClassNotFoundException e) {
                int level = LogUtil.level;
            }
            // Marks the cache as filled, so later calls return at once.
            reflectInited = true;
        }

        /**
         * T is inferred as an unchecked exception at the call site, and the cast is erased, so the
         * original throwable escapes unchanged. The RuntimeException return type only lets callers
         * write throw rethrow(t); the method never returns.
         */
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}

/*
 * Routes calls for several unrelated jobs through one class, and each constructor sets up one of
 * them: AppLovin interstitial, banner and MREC ads, constraint-layout measuring, an object pool,
 * Glide image-type sniffing, bitmap decoding and transcoding, ViewModel lookup, WorkManager
 * SystemIdInfo storage, reflective SSLSocket calls and lifecycle posting. Every constructor writes
 * a kind tag and fills the untyped slots primary, secondary and extra with the collaborators its
 * job needs. Each method then casts those slots back to the types it expects. So a method works
 * only on an instance built by the matching constructor; any other instance fails with a
 * ClassCastException. The slots are plain mutable fields with no locking, and the only shared
 * static state is the singleton instance.
 */
package ads

import android.app.Activity
import android.content.ClipDescription
import android.content.Context
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.location.LocationManager
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.util.Log
import android.view.Choreographer
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity
import androidx.work.impl.WorkDatabase_Impl

import listeners.AdLoadCallback
import listeners.FullAdListener
import adcallbacks.HubAction
import animation.FrameDispatcher
import bitmap.MarkableStream
import bitmap.PooledBitmapResource
import bitmapcodec.BitmapBytesTranscoder
import util.Preconditions
import app.ads2.EngineAdsHelper
import app.ads.AdsProvider
import com.applovin.adview.AppLovinAdView
import com.applovin.adview.AppLovinInterstitialAd
import com.applovin.adview.AppLovinInterstitialAdDialog
import com.applovin.sdk.AppLovinAd
import com.applovin.sdk.AppLovinAdSize
import com.applovin.sdk.AppLovinSdk
import com.bumptech.glide.load.ImageHeaderParser.ImageType
import com.bumptech.glide.load.data.SourceRewinder
import com.galrifen.game.R
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler
import app.extras.EmptyExtras
import app.extras.Extras
import app.extras.DefaultExtras
import engine.LoadJob
import engine.LoadedResource
import engine.ResourceEngine
import executors.SequentialExecutor
import framework.BindableProgram
import framework.UpdateStatement
import gif.AnimatedGifDrawable
import handlers.PostingExecutor
import imageloading.AdImageLoader
import inputcontent.ContentInfoProvider
import keyframes.ShapeAnimation
import layoutsolver.Widget
import layoutsolver.WidgetContainer
import loading.HeaderParser
import loading.LoadOptions
import masks.Mask
import measure.MeasureSpec
import objectpool.ObjectPool
import objectpool.SimpleObjectPool
import pool.BitmapPool
import pool.ByteArrayPool
import poolutil.InstanceFactory
import poolutil.Recyclable
import requests.LoadCallback
import resetters.SharedListener
import result.ResultCallback
import runnables.DeferredRunnable
import tasks.TaskExecutor
import transcode.GifBytesTranscoder
import transcode.Transcoder
import twilight.TwilightState
import util.SharedHelpers
import workdb.DeleteSystemIdStatement
import workdb.SystemIdInsertAdapter
import workdb.SystemIdRecord

import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.util.ArrayList
import java.util.Collections
import java.util.concurrent.ExecutorService

import javax.net.ssl.SSLSocket

/**
 * Implements pooling, content-info, task, transcoding, hub-action and Picasso callback interfaces
 * on one type; every overridden method reads whichever slots the constructor for that role filled.
 */
class AdDispatcher: ObjectPool,
    ContentInfoProvider,
    TaskExecutor,
    Transcoder,
    HubAction,
    Callback{

    /**
     * Set by every constructor. decodeBitmap and getImageType branch on it, treating 16 as the
     * stream case and every other value as the file-descriptor case.
     */
    @JvmField
    var kind = 0
    /**
     * What this slot holds depends on the constructor. For example, kind 16 stores the stream
     * holder here, while kind 17 stores the byte-array pool here.
     */
    @JvmField
    var primary: Any? = null
    @JvmField
    var secondary: Any? = null
    /**
     * The two four-argument constructors fill the slots in different orders, so the same arguments
     * end up in different slots depending on which overload was called.
     */
    @JvmField
    var extra: Any? = null

    /**
     * Leaves all three slots null, so any method that casts a slot to a non-null type will throw.
     */
    constructor(kind: Int) {
        this.kind = kind
    }

    /**
     * Gets the AppLovin SDK for the context and builds an interstitial dialog from it.
     * loadInterstitial and showInterstitial rely on extra and secondary holding these two objects.
     */
    constructor(context: Context) {
        this.kind = 0
        this.extra = AppLovinSdk.getInstance(context)
        this.secondary = AppLovinInterstitialAd.create(this.extra as AppLovinSdk, context)
    }

    private fun init() {
    }

    /**
     * Reports either onFullAdLoaded or onFullAdFailed exactly once per call, and installs the display, click
     * and video listeners on the dialog whichever path was taken.
     */
    fun showInterstitial(activity: Activity, listener: FullAdListener, showAtLaunch: Boolean) {
        // A null primary means no ad is ready, which sends the call down the error path.
        val ad = primary as AppLovinAd?
        if (ad != null) {
            try {
                (secondary as AppLovinInterstitialAdDialog).showAndRender(ad)
                listener.onFullAdLoaded()
                println("AppLovinAdsProvider.showAppLovinFullAds")
            } catch (ex: Exception) {
                // Any exception thrown while rendering is reported as code 20 with the exception's
                // message, so onFullAdLoaded is not called in that case.
                listener.onFullAdFailed(20, ex.message)
            }
        } else {
            // When the call comes from launch (showAtLaunch is true), no reload is started.
            // Otherwise the load request goes out before the error is reported.
            if (!showAtLaunch) {
                loadInterstitial(activity, listener, false)
            }
            listener.onFullAdFailed(20, "Ads is null")
            println("AppLovinAdsProvider.showAppLovinFullAds failed")
        }
        (secondary as AppLovinInterstitialAdDialog).setAdDisplayListener(
            CacheEditor(this, showAtLaunch, activity, listener)
        )
        (secondary as AppLovinInterstitialAdDialog).setAdClickListener(
            EngineAdsHelper(5)
        )
        (secondary as AppLovinInterstitialAdDialog).setAdVideoPlaybackListener(SharedListener(6))
    }


    /**
     * Recreates the dialog against this activity if secondary is null, then asks the SDK's ad
     * service for the next interstitial. The result is delivered to an InterstitialLoadListener
     * that holds this dispatcher and the caller's flag and callback.
     */
    fun loadInterstitial(activity: Activity, listener: FullAdListener, showAtLaunch: Boolean) {
        val loadedInterstitial = secondary as AppLovinInterstitialAdDialog?
        val sdk = extra as AppLovinSdk
        if (loadedInterstitial == null) {
            this.secondary = AppLovinInterstitialAd.create(sdk, activity)
        }
        sdk.adService.loadNextAd(
            AppLovinAdSize.INTERSTITIAL,
            AppLovinLoadListener(this, showAtLaunch, listener)
        )
    }

    // ═══════════════════════════════════════════════════════════════════
    // Companion object
    // ═══════════════════════════════════════════════════════════════════
    companion object {
        @JvmField
        var cachedInstance: AdDispatcher? = null

        /**
         * Process-wide instance that getInstance creates on first use.
         */
        @JvmField
        @Volatile
        var instance: AdDispatcher? = null

        /**
         * Uses double-checked locking on the class object. The first context passed in creates the
         * instance; contexts passed in later calls are ignored.
         */
        @JvmStatic
        fun getInstance(context: Context): AdDispatcher? {
            if (instance == null) {
                synchronized(AdDispatcher::class.java) {
                    if (instance == null)
                        instance = AdDispatcher(context)
                }
            }
            return instance
        }

        /**
         * Builds a fresh banner view on every call, and the load listener is handed that view. If
         * attaching the listener throws, error 8 is reported, yet the load still starts.
         */
        @JvmStatic
        fun loadBanner(activity: Activity, listener: AdLoadCallback) {
            val adView = AppLovinAdView(AppLovinAdSize.BANNER, activity)
            adView.setGravity(13)
            try {
                adView.setAdLoadListener(BannerLoadListener(adView, listener))
            } catch (ex: Exception) {
                listener.onAdFailed(8, ex.message)
                ex.printStackTrace()
            }
            adView.loadNextAd()
        }

        /**
         * Same flow as loadBanner, using the MREC size.
         */
        @JvmStatic
        fun loadMrec(activity: Activity, listener: AdLoadCallback) {
            val mrecAd = AppLovinAdView(AppLovinAdSize.MREC, activity)
            mrecAd.setGravity(13)
            try {
                mrecAd.setAdLoadListener(BannerLoadListener(mrecAd, listener))
            } catch (ex: Exception) {
                listener.onAdFailed(8, ex.message)
                ex.printStackTrace()
            }
            mrecAd.loadNextAd()
        }
    }

    /**
     * Applies a new size to the layout while its minimums are set to zero, then puts the minimums
     * back with negative values raised to 0. Finally it runs the container stored in extra with
     * the given pass. For example, a minWidth of -5 comes back as 0, and a minWidth of 120 stays
     * 120.
     */
    fun applyConstraintSize(
        layout: WidgetContainer,
        pass: Int,
        width: Int,
        height: Int
    ) {

        val minWidth: Int = layout.minWidth
        val minHeight: Int = layout.minHeight

        layout.minWidth = 0
        layout.minHeight = 0


        layout.setWidth(width)
        layout.setHeight(height)
        if (minWidth < 0) {
            layout.minWidth = 0
        } else {
            layout.minWidth = minWidth
        }

        if (minHeight < 0) {
            layout.minHeight = 0
        } else {
            layout.minHeight = minHeight
        }

        // The container here comes from the kind 21 constructor and may be a different object from
        // the layout argument.
        val container: WidgetContainer = this.extra as WidgetContainer
        container.pass = pass

        container.layout()
    }


    /**
     * Rebuilds the list in primary from scratch. A child is added when either its horizontal or
     * its vertical behavior equals 3, so behaviors [1,3] are added and [1,1] are not. The graph
     * flag is then set so the dependency graph is rebuilt.
     */
    fun collectBarrierWidgets(layout: WidgetContainer) {

        val matchedWidgets: ArrayList<Any?> = this.primary as ArrayList<Any?>
        matchedWidgets.clear()
        val size = layout.children.size

        for (i in 0 until size) {
            val widget: Widget = layout.children.get(i) as Widget
            val behaviors: IntArray = widget.dimensionBehaviors
            if (behaviors[0] == 3 || behaviors[1] == 3) {
                matchedWidgets.add(widget)
            }
        }

        layout.dependencyGraph.needBuildGraph = true
    }

    /**
     * Fills the single shared MeasureSpec from the widget, passes it to the measurer, copies the
     * measured size and baseline back onto the widget, and returns whether a solver pass was
     * requested.
     */
    fun measureWidget(strategy: Int, measurer: androidx.constraintlayout.widget.WidgetMeasurer, widget: Widget): Boolean {
        val behaviors: IntArray = widget.dimensionBehaviors
        val horizontalBehavior = behaviors[0]
        val measure = secondary as MeasureSpec
        measure.horizontalBehavior = horizontalBehavior
        measure.verticalBehavior = behaviors[1]
        measure.horizontalDimension = widget.getWidth()
        measure.verticalDimension = widget.getHeight()
        // Cleared first so that the value returned reflects only this call.
        measure.needsSolverPass = false
        measure.strategy = strategy
        val horizontalMatch = measure.horizontalBehavior == 3
        val verticalMatch = measure.verticalBehavior == 3
        val horizontalRatio = horizontalMatch && widget.dimensionRatio > 0.0f
        val verticalRatio = verticalMatch && widget.dimensionRatio > 0.0f
        val matchDefaults: IntArray = widget.resolvedMatchDefaults
        // An axis whose behavior is 3, with a positive ratio and a match default of 4, is measured
        // as behavior 1. For example, behaviors [3,1] with ratio 1.5 and defaults [4,0] become
        // [1,1].
        if (horizontalRatio && matchDefaults[0] == 4) {
            measure.horizontalBehavior = 1
        }
        if (verticalRatio && matchDefaults[1] == 4) {
            measure.verticalBehavior = 1
        }
        measurer.measure(widget, measure)
        widget.setWidth(measure.measuredWidth)
        widget.setHeight(measure.measuredHeight)
        widget.hasBaseline = measure.measuredHasBaseline
        widget.setBaselineDistance(measure.measuredBaseline)
        // The spec is reused on every call, so the strategy is reset before returning.
        measure.strategy = 0
        return measure.needsSolverPass
    }

    /**
     * Marks a Recyclable as released, then clears the instance as a MutableList unless the
     * listener in secondary has kind 1. After that it returns the result of the pool in extra.
     * When the list is cleared, an instance that is not a MutableList throws.
     */
    override fun release(instance: Any?): Boolean {
        if (instance is Recyclable) {
            instance.getVerifier().released = true
        }
        when ((secondary as AdsProvider).kind) {
            1 -> { }
            else -> (instance as MutableList<*>).clear()
        }
        return (extra as SimpleObjectPool).release(instance)
    }

    /**
     * These ContentInfoProvider getters return the raw slots: primary as the content URI, extra as
     * the link URI and secondary as the description.
     */
    override fun getContentUri(): Uri? {
        return primary as Uri?
    }

    override fun requestPermission() {
    }

    override fun getLinkUri(): Uri? {
        return extra as Uri?
    }

    /**
     * Takes an object from the pool in extra, or creates a new one through the factory in primary
     * when the pool is empty. Verbose logging under "FactoryPools" happens only on creation.
     * Recyclable objects are marked not released, which pairs with release.
     */
    override fun acquire(): Any? {
        var pooled = (extra as SimpleObjectPool).acquire()
        if (pooled == null) {
            pooled = (primary as InstanceFactory).create()
            if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
                Log.v("FactoryPools", "Created new " + pooled!!.javaClass)
            }
        }
        if (pooled is Recyclable) {
            pooled.getVerifier().released = false
        }
        return pooled
    }

    /**
     * Always returns null.
     */
    override fun getInputContentInfo(): Any? {
        return null
    }

    /**
     * A bitmap drawable is wrapped in a pooled resource backed by the store in primary and passed
     * to the bitmap transcoder. A GIF drawable passes the original resource to the GIF transcoder.
     * Any other drawable, including null, yields null.
     */
    override fun transcode(resource: LoadedResource, options: LoadOptions): LoadedResource? {
        val drawable = resource.get() as Drawable?
        if (drawable is BitmapDrawable) {
            val bitmapResource = PooledBitmapResource.obtain(drawable.bitmap, primary as BitmapPool)
            return (secondary as BitmapBytesTranscoder).transcode(bitmapResource, options)
        }
        return if (drawable is AnimatedGifDrawable) {
            (extra as GifBytesTranscoder).transcode(resource, options)
        } else null
    }


    override fun getDescription(): ClipDescription? {
        return secondary as ClipDescription?
    }

    /**
     * Kind 16 decodes from the shared MarkableStream after resetting it, so bytes read while
     * sniffing the header are read again. Every other kind decodes from the descriptor that the
     * object in extra returns.
     */
    fun decodeBitmap(options: BitmapFactory.Options): Bitmap? {
        return if (kind == 16){
            val stream: MarkableStream = (primary as SourceRewinder)
                    .bufferedStream
            stream.reset()
            BitmapFactory.decodeStream(stream, null, options)
        }
        else {
            val fileDescriptor: ParcelFileDescriptor = (
                extra
                        as SourceRewinder
            ).rewind()
            BitmapFactory.decodeFileDescriptor(fileDescriptor.fileDescriptor, null, options)
        }
    }

    /**
     * Needs the kind 2 constructor, which stores the SequentialExecutor in primary.
     */
    fun executeOnTaskThread(runnable: Runnable) {
        (primary as SequentialExecutor).execute(runnable)
    }

    /**
     * Both branches store the listener in secondary.
     */
    fun setListener(listener: ResultCallback?) {
        when (kind) {
            14 -> secondary = listener
            else -> secondary = listener
        }
    }

    /**
     * The no-argument Handler binds to the calling thread's Looper, so this must run on a Looper
     * thread. After the delay, a DeferredRunnable of kind 16 runs with this dispatcher.
     */
    override fun perform() {
        Log.d("DataHubHandler", "Test DataHubHandler old hjhjhjhjh")

        Handler().postDelayed(DeferredRunnable(this, 16), 2000L) // 2000 ms = 2 s
    }

    /**
     * Both accessors return the ScarListener that the ScarInterstitialAdHandler constructor stored
     * in extra.
     */
    val dataSource: ScarListener?
        get() = extra as ScarListener?

    fun getCurrentDataSource(): ScarListener? {
        return this.extra as ScarListener?
    }

    /**
     * Kind 16 resets the stream and lets SharedHelpers try the parser list with the pool. Other
     * kinds try each HeaderParser in order on a new stream over the descriptor and return the
     * first type that is not UNKNOWN. For example, parsers [A gives UNKNOWN, B gives PNG] return
     * PNG after opening two streams, and an empty list returns UNKNOWN.
     */
    @Throws(IOException::class)
    fun getImageType(): ImageType {
        return if (kind == 16) {

            val stream: MarkableStream = (
                    primary
                            as SourceRewinder
                    ).bufferedStream
            stream.reset()
            SharedHelpers.getImageType(
                (
                    secondary
                            as ByteArrayPool
                    ), stream, (
                    extra
                            as ArrayList<*>
                    ))
        } else {
            val rewinder = (
                    extra
                            as SourceRewinder
                    )
            val arrayPool = primary as ByteArrayPool
            val list = secondary as ArrayList<*>
            val size = list.size
            var i = 0
            while (i < size) {
                val parser = list[i] as HeaderParser

                var stream: MarkableStream? = null
                // If the parser throws, the stream is closed with any IOException ignored, the
                // holder's rewind() is called, and the original throwable is rethrown.
                val imageType: ImageType = try {
                    stream = MarkableStream(
                        FileInputStream(
                            rewinder
                                    .rewind()
                                    .fileDescriptor
                            ),
                        arrayPool
                    )
                    parser.getType(stream)
                } catch (th: Throwable) {
                    if (stream != null) {
                        try {
                            stream.close()
                        } catch (unused: IOException) {
                        }
                    }
                    rewinder.rewind()
                    throw th
                }
                try {
                    stream!!.close()
                } catch (unused: IOException) {
                }
                rewinder.rewind()
                if (imageType != ImageType.UNKNOWN) {
                    return imageType
                }
                i++
            }
            ImageType.UNKNOWN
        }
    }

    // Accepts only public methods whose return type fits the expected one, if any
    fun findMethod(cls: Class<*>): Method? {
        // getMethod searches public members, inherited ones included, by the name in secondary and
        // the parameter types in extra. A missing method gives null. When primary is null, any
        // return type is accepted.
        return try {
            val declaredMethod = cls.getMethod(
                secondary as String,
                *(extra as Array<Class<*>>)
            )
            if ((declaredMethod.modifiers and 1) == 0) {
                null
            } else {
                val returnType = primary as Class<*>?
                if (returnType == null || returnType.isAssignableFrom(declaredMethod.returnType)) {
                    declaredMethod
                } else {
                    null
                }
            }
        } catch (unused: NoSuchMethodException) {
            null
        }
    }

    /**
     * Kind 7 keeps the wrapped argument in primary and a Handler tied to the constructing thread's
     * Looper in secondary.
     */
    constructor(earVoiceAudioProcessor: androidx.lifecycle.LifecycleOwner) {
        this.kind = 7
        this.primary = androidx.lifecycle.LifecycleRegistry(earVoiceAudioProcessor)
        this.secondary = Handler()
    }

    /**
     * Any previous task held in extra is run synchronously before it is replaced. The new task is
     * then posted to the front of the handler's queue, so it runs before messages already waiting.
     */
    fun observeLifecycle(jobAtPosition: androidx.lifecycle.Lifecycle.Event) {
        (extra as androidx.lifecycle.PostedLifecycleEvent?)?.run()
        extra = androidx.lifecycle.PostedLifecycleEvent(
            primary
            as androidx.lifecycle.LifecycleRegistry, jobAtPosition
        )
        (secondary as Handler).postAtFrontOfQueue(
            extra
                    as androidx.lifecycle.PostedLifecycleEvent
        )
    }

    /**
     * Kind 10 keeps a fresh TwilightState with the context and the location manager.
     */
    constructor(context: Context, locationManager: LocationManager) {
        this.kind = 10
        this.extra = TwilightState()
        this.primary = context
        this.secondary = locationManager
    }

    /**
     * Borrows the reusable delete statement from extra and binds argument 1 to the id or to null.
     * It runs the delete inside a transaction and releases the statement in finally, so the
     * statement is returned even when the update throws.
     */
    fun deleteByWorkSpecId(workSpecId: String?) {
        val db: androidx.room.RoomDatabase = primary as WorkDatabase_Impl
        db.assertNotSuspendingTransaction()
        val statement: androidx.room.SharedSQLiteStatement = extra as DeleteSystemIdStatement
        val acquired = statement.acquire()
        if (workSpecId == null) {
            (acquired as BindableProgram).bindNull(1)
        } else {
            (acquired as BindableProgram).bindString(1, workSpecId)
        }
        db.beginTransaction()
        try {
            (acquired as UpdateStatement).executeUpdateDelete()
            // Reached only if the delete did not throw. Ending a transaction that was never marked
            // successful rolls it back.
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
            statement.release(acquired)
        }
    }

    /**
     * Looks up the method through findMethod on the socket's runtime class. A missing method or an
     * IllegalAccessException becomes an AssertionError, and an InvocationTargetException from the
     * call passes through unchanged.
     */
    fun callSocketMethod(socket: SSLSocket, vararg args: Any?): Any? {
        val m = findMethod(socket.javaClass)
            ?: throw AssertionError("Method ${secondary as String?} not supported for object $socket")
        try {
            return m.invoke(socket, *args)
        } catch (e: IllegalAccessException) {
            throw AssertionError("Unexpectedly could not call: $m").apply { initCause(e) }
        }
    }

    /**
     * A missing method or an access failure is silently ignored. An exception thrown inside the
     * target is rethrown as is when it is a RuntimeException; anything else, Errors included, is
     * wrapped in an AssertionError with the original as its cause.
     */
    fun callSocketMethodQuietly(socket: SSLSocket, vararg args: Any?) {

        try {
            val m = findMethod(socket.javaClass)  ?: return
            try {
                m.invoke(socket, *args)
            } catch (e: IllegalAccessException) {
            }
        } catch (e: InvocationTargetException) {
            val targetException = e.targetException
            if (targetException is RuntimeException) {
                throw targetException
            }
            throw AssertionError("Unexpected exception").apply { initCause(targetException) }
        }
    }

    /**
     * Kind 21 supplies the list used by collectBarrierWidgets, the spec used by measureWidget and
     * the container used by applyConstraintSize.
     */
    constructor(autoContent: WidgetContainer) {
        this.kind = 21
        this.primary = ArrayList<Any?>()
        this.secondary = MeasureSpec()
        this.extra = autoContent
    }

    /**
     * Builds two lists that line up by index with the mask list: a shape animation from each
     * mask's path keyframes, and that mask's opacity animation. Each list is sized to the mask
     * count up front.
     */
    constructor(asList: List<*>) {
        this.kind = 4
        this.extra = asList
        this.primary = ArrayList<Any>(asList.size)
        this.secondary = ArrayList<Any>(asList.size)
        for (i in asList.indices) {
            (primary as ArrayList<Any>).add(ShapeAnimation((asList[i] as Mask).path.keyframes as List<*>))
            (secondary as ArrayList<Any>).add((asList[i] as Mask).opacity.createAnimation())
        }
    }

    /**
     * Stores first in extra, second in primary and third in secondary.
     */
    constructor(first: Any?, second: Any?, third: Any?, kind: Int) {
        this.kind = kind
        this.extra = first
        this.primary = second
        this.secondary = third
    }

    /**
     * The Boolean only selects this overload, which stores first, second and third in primary,
     * secondary and extra in that order.
     */
    constructor(first: Any?, second: Any?, third: Any?, kind: Int, inOrder: Boolean) {
        this.kind = kind
        this.primary = first
        this.secondary = second
        this.extra = third
    }

    /**
     * Kind 15 creates ScarListener variant 2 and every other kind creates variant 1. In both cases
     * the handler goes in primary.
     */
    constructor(handler: ScarInterstitialAdHandler, kind: Int) {
        this.kind = kind
        when (kind) {
            15 -> {
                this.extra = ScarListener(this, 2)
                this.primary = handler
            }
            else -> {
                this.extra = ScarListener(this, 1)
                this.primary = handler
            }
        }
    }

    constructor(activity: AppCompatActivity) {
        this.kind = 3
        this.primary = activity
    }

    /**
     * Kind 23 supplies the database, the insert adapter and the delete statement that the
     * SystemIdInfo methods use.
     */
    constructor(database: WorkDatabase_Impl) {
        this.kind = 23
        this.primary = database
        this.secondary = SystemIdInsertAdapter(database, 2)
        this.extra = DeleteSystemIdStatement(database, 0)
    }

    /**
     * Kind 2 keeps a main-thread Handler, a PostingExecutor tied to this dispatcher and a
     * SequentialExecutor over the service.
     */
    constructor(service: ExecutorService) {
        this.kind = 2
        this.secondary = Handler(Looper.getMainLooper())
        this.extra = PostingExecutor(this, 2)
        this.primary = SequentialExecutor(service)
    }

    /**
     * Both arguments are checked for null before anything is stored. The slot layout here (stream
     * holder in primary, pool in secondary, parsers in extra) is what the kind 16 branches read.
     */
    constructor(assetManager: ByteArrayPool?, stream: InputStream, arrayList: ArrayList<*>?) {
        this.kind = 16
        Preconditions.checkNotNull(assetManager, "Argument must not be null")
        this.secondary = assetManager
        Preconditions.checkNotNull(arrayList, "Argument must not be null")
        this.extra = arrayList
        this.primary = SourceRewinder(stream, assetManager)
    }

    /**
     * Kind 17 reverses the kind 16 layout, with the pool in primary, the parsers in secondary and
     * the descriptor holder in extra, so the non-16 branches read these slots.
     */
    constructor(descriptor: ParcelFileDescriptor, arrayList: ArrayList<*>?, arrayPool: ByteArrayPool?) {
        this.kind = 17
        Preconditions.checkNotNull(arrayPool, "Argument must not be null")
        this.primary = arrayPool
        Preconditions.checkNotNull(arrayList, "Argument must not be null")
        this.secondary = arrayList
        this.extra = SourceRewinder(descriptor)
    }

    /**
     * Choreographer.getInstance returns the calling thread's instance, so this must be constructed
     * on a Looper thread.
     */
    constructor(dispatcher: FrameDispatcher) {
        this.kind = 6
        this.kind = 6
        this.primary = dispatcher
        this.secondary = Choreographer.getInstance()
        this.extra = androidx.dynamicanimation.animation.ChoreographerFrameCallback(this)
    }

    /**
     * Kind 9 holds two immutable empty lists.
     */
    constructor() {
        this.kind = 9
        this.primary = Collections.emptyList<Any?>()
        this.secondary = Collections.emptyList<Any?>()
    }

    constructor(engine: ResourceEngine, callback: LoadCallback, job: LoadJob) {
        this.kind = 13
        this.extra = engine
        this.secondary = callback
        this.primary = job
    }

    /**
     * Local and anonymous classes have no canonical name and are rejected. For a class a.b.Foo,
     * the key is "androidx.lifecycle.ViewModelProvider.DefaultKey:a.b.Foo", so repeated calls for
     * one class share a single entry.
     */
    fun getViewModel(modelClass: Class<*>): androidx.lifecycle.BaseViewModel {
        val viewModel: androidx.lifecycle.BaseViewModel
        val canonicalName = modelClass.canonicalName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        viewModel = getViewModelByKey(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName)
        return viewModel
    }

    constructor(store: androidx.lifecycle.KeyedViewModelStore, factory: androidx.lifecycle.ViewModelFactory, defaultCreationExtras: Extras) {
        this.kind = 8
        this.primary = store
        this.secondary = factory
        this.extra = defaultCreationExtras
    }

    /**
     * Creation extras default to EmptyExtras.INSTANCE.
     */
    constructor(store: androidx.lifecycle.KeyedViewModelStore, factory: androidx.lifecycle.ViewModelFactory) :
        this(store, factory, EmptyExtras.INSTANCE)

    /**
     * An existing entry of the requested class is returned as is. Before that, it is attached to
     * saved state when the factory is a SavedStateModelFactory whose lifecycle is set. Otherwise a
     * new model is created with the key added to a copy of the extras; if the extras-taking call is
     * missing and throws AbstractMethodError, the class-only call is used. If a stored value of
     * another class is replaced, its onCleared() is called; for example, a Bar stored under the key
     * is replaced when Foo is requested.
     */
    fun getViewModelByKey(modelClass: Class<*>, key: String): androidx.lifecycle.BaseViewModel {
        val store = primary as androidx.lifecycle.KeyedViewModelStore
        val viewModels = store.models
        val existing = viewModels.get(key) as androidx.lifecycle.BaseViewModel?
        val factory = secondary as androidx.lifecycle.ViewModelFactory
        if (modelClass.isInstance(existing)) {
            val requeryFactory = factory as? androidx.lifecycle.SavedStateModelFactory
            if (requeryFactory != null) {
                val lifecycle = requeryFactory.lifecycle
                if (lifecycle != null) {
                    androidx.lifecycle.ViewModelHelpers.attachToSavedState(existing!!, requeryFactory.savedStateRegistry!!, lifecycle)
                }
            }
            return existing as androidx.lifecycle.BaseViewModel
        }
        val mutableCreationExtras = DefaultExtras(extra as Extras)
        mutableCreationExtras.values.put(androidx.lifecycle.ViewModelKeys.VIEW_MODEL_KEY, key)
        val viewModel: androidx.lifecycle.BaseViewModel = try {
            factory.create(modelClass, mutableCreationExtras)
        } catch (unused: AbstractMethodError) {
            factory.create(modelClass)
        }
        val previous = viewModels.put(key, viewModel) as androidx.lifecycle.BaseViewModel?
        previous?.onCleared()
        return viewModel
    }

    /**
     * The insert is marked successful only if the adapter returned normally. Otherwise the
     * transaction is ended without success and rolled back.
     */
    fun insertSystemIdInfo(systemIdInfo: SystemIdRecord) {
        val db: androidx.room.RoomDatabase = primary as WorkDatabase_Impl
        db.assertNotSuspendingTransaction()
        db.beginTransaction()
        try {
            (secondary as SystemIdInsertAdapter).insert(systemIdInfo)
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    /**
     * Reads only the first matching row and returns null when there is none. A null id binds NULL,
     * which SQL's = never matches, so that case also returns null. The cursor is closed and the
     * query released even if reading fails.
     */
    fun getSystemIdInfo(workSpecId: String?): SystemIdRecord? {
        val query = androidx.room.RoomSQLiteQuery.acquire(1, "SELECT `SystemIdInfo`.`work_spec_id` AS `work_spec_id`, `SystemIdInfo`.`system_id` AS `system_id` FROM SystemIdInfo WHERE work_spec_id=?")
        if (workSpecId == null) {
            query.bindNull(1)
        } else {
            query.bindString(1, workSpecId)
        }
        val db: androidx.room.RoomDatabase = primary as WorkDatabase_Impl
        db.assertNotSuspendingTransaction()
        var record: SystemIdRecord? = null
        val cursor: Cursor = db.query(query, null)
        try {
            val workSpecIdColumn = SharedHelpers.getColumnIndexOrThrow(cursor, "work_spec_id")
            val systemIdColumn = SharedHelpers.getColumnIndexOrThrow(cursor, "system_id")
            if (cursor.moveToFirst()) {
                record = SystemIdRecord(cursor.getString(workSpecIdColumn), cursor.getInt(systemIdColumn))
            }
        } finally {
            cursor.close()
            query.release()
        }
        return record
    }

    /**
     * Picasso failure callback. It prints a message that includes primary, then loads a fixed
     * drawable into the ImageView in extra, using the same drawable as the error image. The cast
     * requires secondary to be a non-null AdImageLoader.
     */
    override fun onError(e: Exception) {

        val errKey: String = "NewEngine showFullAdsOnLaunch type 5 fail 2131231181  " + (primary as String?)
        println(errKey)

        (secondary as AdImageLoader).let {
            Picasso.get().load(R.drawable.ad_placeholder).error(R.drawable.ad_placeholder)
                .into((extra as ImageView?))
        }

    }


    /**
     * Successful Picasso loads need no further work.
     */
    override fun onSuccess() {

    }

}

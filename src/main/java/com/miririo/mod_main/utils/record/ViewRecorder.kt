/*
 * start does all setup on the main thread. It sizes the video, configures an AVC surface encoder
 * and a muxer file, then starts the drain thread and the first capture. captureFrame draws each
 * frame at its scheduled time and signals end of input after the last one, while drain moves
 * encoded output into the muxer until the end-of-stream buffer. ended lets only one of completion
 * and failure happen, stopped suppresses every later callback, and release frees everything and
 * deletes the file unless the run completed.
 */
package com.miririo.mod_main.utils.record

import android.graphics.Color
import android.media.MediaCodec
import android.media.MediaCodecInfo
import android.media.MediaFormat
import android.media.MediaMuxer
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.Surface
import android.view.View
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.max
import kotlin.math.min

/**
 * Records what a view shows for [durationMs] into an H.264 MP4 in the app's Movies folder.
 * Frames are drawn on the main thread ([fps] a second) into the encoder's input surface; a
 * background thread drains the encoder into the muxer. Every listener call comes on the main
 * thread, and none comes after [stop].
 */
class ViewRecorder(
    private val view: View,
    fps: Int,
    private val durationMs: Long,
    private val listener: OnVideoRecordListener
) {
    interface OnVideoRecordListener {
        /** [progress] frames of [total] are drawn. */
        fun onProgress(progress: Long, total: Long)
        fun onComplete(videoPath: String?)
        fun onError(exception: Exception)
    }

    /**
     * A rate below one frame a second is raised to one.
     */
    private val fps = max(fps, 1)
    /**
     * 3000 ms at 30 fps gives 90 frames, and 10 ms at 30 fps gives 0, which is raised to 1.
     */
    private val totalFrames = max(1L, durationMs * this.fps / 1000)
    /**
     * Frames and listener calls are posted here so they run on the main thread, where the view is
     * drawn.
     */
    private val handler = Handler(Looper.getMainLooper())

    /** Set by [stop]: nothing is reported afterwards. */
    @Volatile
    private var stopped = false

    /** Set once the run has ended, by completion or failure, so it ends only once. */
    private val ended = AtomicBoolean(false)

    private var codec: MediaCodec? = null
    private var surface: Surface? = null
    private var muxer: MediaMuxer? = null
    private var file: File? = null
    /**
     * Ratio of the encoded size to the view size, applied to each frame's canvas so the whole view
     * fits.
     */
    private var frameScaleX = 1f
    private var frameScaleY = 1f
    private var framesDone = 0L
    private var startTime = 0L

    /**
     * Uptime when end of input was signalled, 0 until then; drain uses it to time out an encoder
     * that never ends its stream.
     */
    @Volatile
    private var inputEndedAt = 0L

    /** Starts recording; call it once, on the main thread, after the view is laid out. */
    fun start() {
        try {
            check(view.width > 0 && view.height > 0) { "view is not laid out" }
            // Encoders commonly take up to 1280 on the long side, and need even sizes.
            val scale = min(1f, MAX_SIDE.toFloat() / max(view.width, view.height))
            val width = even(view.width * scale)
            val height = even(view.height * scale)
            frameScaleX = width.toFloat() / view.width
            frameScaleY = height.toFloat() / view.height
            val format = MediaFormat.createVideoFormat(MIME, width, height).apply {
                setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface)
                // width times height times fps over 5, at least 1,000,000: 720 by 1280 at 30 fps
                // gives 5,529,600.
                setInteger(MediaFormat.KEY_BIT_RATE, max(1_000_000, width * height * fps / 5))
                setInteger(MediaFormat.KEY_FRAME_RATE, fps)
                // One key frame every second.
                setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 1)
            }
            val encoder = MediaCodec.createEncoderByType(MIME).also { codec = it }
            encoder.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE)
            // The input surface is created between configure and start, as MediaCodec requires.
            surface = checkNotNull(encoder.createInputSurface()) { "encoder gave no input surface" }
            encoder.start()
            val context = view.context
            // Falls back to internal files when external app storage is unavailable.
            val dir = context.getExternalFilesDir(Environment.DIRECTORY_MOVIES) ?: context.filesDir
            dir.mkdirs()
            val out = File(dir, "effect_${System.currentTimeMillis()}.mp4").also { file = it }
            muxer = MediaMuxer(out.absolutePath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4)
        } catch (e: Exception) {
            // fail reports the error, then release frees whatever exists so far and deletes a file
            // already created; no thread or frame is started.
            fail(e)
            release(keepFile = false)
            return
        }
        // The drain thread runs before the first frame is drawn, so output is read as soon as the
        // encoder produces it.
        Thread(::drain, "ViewRecorder").start()
        startTime = SystemClock.uptimeMillis()
        handler.post(captureFrame)
    }

    /** Ends the recording early; the file is deleted and the listener hears nothing more. */
    fun stop() {
        stopped = true
        // Drops queued frames and any listener call already posted; code still running checks
        // stopped itself.
        handler.removeCallbacksAndMessages(null)
        // The drain thread sees the flag within one poll and releases the encoder and muxer.
    }

    /** Draws one frame, reports progress and schedules the next at its own time. */
    private val captureFrame = object : Runnable {
        override fun run() {
            if (stopped || ended.get()) return
            try {
                val s = surface ?: return
                // Uses a hardware canvas from API 23 and a software canvas before that.
                val canvas = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) s.lockHardwareCanvas() else s.lockCanvas(null)
                try {
                    canvas.drawColor(Color.BLACK)
                    // The black fill covers pixels the view leaves transparent, and the scale maps
                    // view coordinates into the smaller frame.
                    canvas.scale(frameScaleX, frameScaleY)
                    view.draw(canvas)
                } finally {
                    s.unlockCanvasAndPost(canvas)
                }
                framesDone++
                listener.onProgress(framesDone, totalFrames)
                if (framesDone >= totalFrames) {
                    inputEndedAt = SystemClock.uptimeMillis()
                    // After the last frame the encoder flushes and ends its output with the
                    // end-of-stream flag that drain waits for.
                    codec?.signalEndOfInputStream()
                } else {
                    // Each frame is timed from startTime, not from the previous frame, so delays
                    // do not add up: at 30 fps frame 1 runs at +33 ms and frame 2 at +66 ms.
                    handler.postAtTime(this, startTime + framesDone * 1000 / fps)
                }
            } catch (e: Exception) {
                // An error here ends the run, and drain then sees ended, exits and releases
                // everything, deleting the file.
                fail(e)
            }
        }
    }

    /** Background loop: moves encoded frames into the muxer until the end of stream. */
    private fun drain() {
        val info = MediaCodec.BufferInfo()
        var track = -1
        var firstUs = -1L
        var complete = false
        try {
            val c = codec!!
            val m = muxer!!
            while (!stopped && !ended.get()) {
                val index = c.dequeueOutputBuffer(info, POLL_US)
                // The output format arrives before the first encoded frame, and the muxer needs
                // its track added and started before any sample is written.
                if (index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                    track = m.addTrack(c.outputFormat)
                    m.start()
                } else if (index >= 0) {
                    val buffer = c.getOutputBuffer(index)
                    // Codec config buffers are not written as samples, because the muxer takes
                    // that data from the output format.
                    val isConfig = info.flags and MediaCodec.BUFFER_FLAG_CODEC_CONFIG != 0
                    if (!isConfig && info.size > 0 && track >= 0 && buffer != null) {
                        // Surface frames carry clock times; the video starts at zero.
                        if (firstUs < 0) firstUs = info.presentationTimeUs
                        // The first written frame gets time 0, and the rest keep their distance
                        // from it.
                        info.presentationTimeUs -= firstUs
                        buffer.position(info.offset).limit(info.offset + info.size)
                        m.writeSampleData(track, buffer, info)
                    }
                    c.releaseOutputBuffer(index, false)
                    // The end-of-stream buffer ends the loop even without data; only then is the
                    // muxer stopped and the file complete.
                    if (info.flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM != 0) {
                        m.stop()
                        complete = true
                        break
                    }
                } else if (inputEndedAt > 0 && SystemClock.uptimeMillis() - inputEndedAt > END_TIMEOUT_MS) {
                    throw IllegalStateException("encoder did not finish the video")
                }
            }
        } catch (e: Exception) {
            fail(e)
        } finally {
            // The file is kept only when the muxer stopped normally and stop was not called.
            release(keepFile = complete && !stopped)
        }
        val path = file?.absolutePath
        // The compareAndSet stops a completion from following a failure already reported. stopped
        // is checked again on the main thread because stop may come after this post.
        if (complete && ended.compareAndSet(false, true)) {
            handler.post { if (!stopped) listener.onComplete(path) }
        }
    }

    /** Ends the run with [e], reported on the main thread unless stopped or already ended. */
    private fun fail(e: Exception) {
        // Only the first of failure and completion is reported, and later errors are dropped.
        if (ended.compareAndSet(false, true)) {
            handler.post { if (!stopped) listener.onError(e) }
        }
    }

    @Synchronized
    private fun release(keepFile: Boolean) {
        // Each call is wrapped so that one throwing call does not skip freeing the rest. The nulls
        // below make a second release free nothing again.
        codec?.let { runCatching { it.stop() }; runCatching { it.release() } }
        surface?.let { runCatching { it.release() } }
        // release() stops a started muxer itself; with no samples that throws, which is fine here.
        muxer?.let { runCatching { it.release() } }
        codec = null
        surface = null
        muxer = null
        if (!keepFile) file?.delete()
    }

    /**
     * Rounds down to an even size of at least 2, so 590.8 becomes 590 and 1.5 becomes 2.
     */
    private fun even(size: Float) = max(2, size.toInt() / 2 * 2)

    private companion object {
        const val MIME = MediaFormat.MIMETYPE_VIDEO_AVC
        const val MAX_SIDE = 1280
        const val POLL_US = 10_000L
        const val END_TIMEOUT_MS = 5_000L
    }
}

/*
 * Keeps a rolling history of bar heights built from amplitude samples and draws it right-aligned,
 * filling unused slots on the left with grey dots. The caller pushes each sample through
 * appendAmplitude. That method maps the sample through a power curve, blends it toward the
 * previous height, appends it and trims the history to the number of bars the width can hold.
 * onRecordingResumed opens a six-frame window of lower blend factors, so that bars after a pause
 * ease away from the height held over the pause. reset clears all of this state.
 */
package com.mb.xinhua.app.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.mb.xinhua.app.R
import kotlin.math.pow

/**
 * 录音波形视图（从右向左滚动）。
 *
 * ## 设计目标
 * 1. 根据实时音量绘制“竖条波形”。
 * 2. 录制开始时，波形从右向左生长，左侧补“小圆点占位”。
 * 3. 波形占满画布后，新采样点继续从右侧进入并向左滚动。
 *
 * ## 性能策略
 * - 采用固定容量缓存，只保留当前可见区域所需竖条，避免无限增长。
 * - 使用 `Canvas` 直接绘制；刷新频率由调用方控制。
 */
class AudioWaveformView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    /**
     * 尺寸换算基准：以 dp 定义的尺寸统一转为 px。
     */
    private val density = resources.displayMetrics.density

    /**
     * 竖条高度上下限（像素）。
     */
    private val minBarHeight = 5f * density
    /**
     * amplitudeToHeight maps 0..32767 into 5dp..40dp, so a silent bar is still 5dp tall.
     */
    private val maxBarHeight = 40f * density

    /**
     * 竖条水平布局参数。
     */
    private val barWidth = 2f * density
    /**
     * Each slot is barWidth + barGap, which is 5dp.
     */
    private val barGap = 3f * density
    /**
     * A radius of half the bar width makes both ends of each bar fully rounded.
     */
    private val cornerRadius = barWidth / 2f

    /**
     * 左侧未产生波形时的占位小圆点半径。
     */
    private val placeholderRadius = 2f * density

    /**
     * 竖条画笔，使用主题蓝色。
     */
    private val barPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.color_2366FF)
        style = Paint.Style.FILL
    }

    /**
     * 占位点画笔，使用浅灰色弱化未产生波形的区域。
     */
    private val placeholderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#E1E2E3")
        style = Paint.Style.FILL
    }

    /**
     * 复用矩形对象，避免每帧 new 对象导致额外 GC 压力。
     */
    private val barRect = RectF()

    /**
     * 波形历史高度列表（仅保留最近 N 根）。
     *
     * 说明：
     * - 绘制时先从右侧画真实波形，剩余位置在左侧补圆点占位。
     * - 当 list 达到容量上限时，最左侧竖条会被删除，形成“右 -> 左”滚动。
     */
    private val bars = ArrayList<Float>()

    /**
     * 是否已经写入第一根真实波形。
     */
    private var started = false

    /**
     * 恢复录音后剩余的平滑帧数。
     *
     * 恢复后的前几帧使用较小的插值系数，把旧高度逐步向新高度收敛，再恢复常规跟随。
     */
    private var resumeSmoothFrames = 0

    /**
     * 上一帧写入的竖条高度，作为平滑算法的“旧高度”输入。
     */
    private var lastBarHeight = minBarHeight

    init {
        reset()
    }

    /**
     * 外部调用：重置波形到初始态。
     */
    fun reset() {
        bars.clear()
        started = false
        lastBarHeight = minBarHeight
        resumeSmoothFrames = 0
        invalidate()
    }

    /**
     * 外部调用：录音从“暂停”切换到“继续”时，启动一段短平滑。
     *
     * 这里只负责给后续的 appendAmplitude() 开启平滑窗口，不直接修改高度。
     */
    fun onRecordingResumed() {
        // Before the first sample there is no earlier height to ease from, so a resume is ignored
        // and later samples use the ordinary factor.
        if (!started) {
            return
        }
        // consumeBlendFactor uses up these six frames with factors rising from 0.18 to 0.62, then
        // returns to 0.67.
        resumeSmoothFrames = 6
    }

    /**
     * 外部调用：录音进入暂停态时，清理平滑状态。
     *
     * `lastBarHeight` 保留，作为下一次恢复时的过渡基准。
     */
    fun onRecordingPaused() {
        // Pausing partway through a window drops the smoothing that is left; the next resume
        // starts again at six frames.
        resumeSmoothFrames = 0
    }

    /**
     * 外部调用：写入一条最新音量采样并触发重绘。
     *
     * @param amplitude 原始音量值（0~32767）。
     */
    fun appendAmplitude(amplitude: Int) {
        // 第一次有音量数据时，切换到“真实波形模式”。
        if (!started) {
            started = true
        }

        // 将 amplitude 映射成视觉高度后，再按当前平滑系数向目标高度插值。
        val targetHeight = amplitudeToHeight(amplitude)
        // Each call decrements the resume counter, so it must run exactly once per sample.
        val blendFactor = consumeBlendFactor()
        // Example: if the last height is 5dp, the target is 40dp and the factor is 0.67, the
        // result is 5 + 35 × 0.67 = 28.45dp; with 0.18 it is 11.3dp.
        val smoothedHeight = lastBarHeight + (targetHeight - lastBarHeight) * blendFactor

        bars.add(smoothedHeight)
        lastBarHeight = smoothedHeight
        // Before layout the width is 0, trimming is skipped and bars keeps growing until
        // onSizeChanged trims it.
        trimBarsToWidth()
        invalidate()
    }

    /**
     * View 尺寸变化回调：容量随宽度变化，需同步裁剪数组。
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Shrinking the view drops the oldest bars from the left; growing it keeps every bar and
        // leaves the new slots as dots.
        trimBarsToWidth()
    }

    /**
     * 绘制入口。
     *
     * 渲染顺序：
     * 1. 先计算水平和垂直中心位置。
     * 2. 将已记录的竖条序列按“从右到左”绘制。
     * 3. 若竖条未填满，再在左侧补圆点占位。
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (width <= 0 || height <= 0) {
            return
        }

        val centerY = height / 2f
        val pitch = barWidth + barGap
        // n bars take n × pitch − gap pixels, so capacity is (width + gap) / pitch; at density 1
        // and width 100 that gives 103 / 5 = 20. The minimum of 1 keeps a slot even on a very
        // narrow view.
        val capacity = ((width + barGap) / pitch).toInt().coerceAtLeast(1)

        // 从右边界向左回推绘制。
        var cursorRight = width.toFloat()
        val barCount = bars.size.coerceAtMost(capacity)

        // 先画真实波形（右 -> 左）。
        for (i in barCount - 1 downTo 0) {
            val barHeight = bars[i]
            val right = cursorRight
            val left = right - barWidth
            if (left < 0f) {
                break
            }
            val halfHeight = barHeight / 2f
            barRect.set(left, centerY - halfHeight, right, centerY + halfHeight)
            canvas.drawRoundRect(barRect, cornerRadius, cornerRadius, barPaint)
            cursorRight -= pitch
        }

        // 再回填左侧小圆点，保持“波形停靠在右侧”的视觉焦点。
        val dotCount = capacity - barCount
        for (i in 0 until dotCount) {
            // Each dot is centred where a bar would sit in that slot.
            val dotCenterX = cursorRight - barWidth / 2f
            if (dotCenterX < 0f) {
                break
            }
            canvas.drawCircle(dotCenterX, centerY, placeholderRadius, placeholderPaint)
            cursorRight -= pitch
        }
    }

    /**
     * 将当前波形数组裁剪到当前控件宽度可容纳的数量。
     */
    private fun trimBarsToWidth() {
        if (width <= 0) {
            return
        }
        val pitch = barWidth + barGap
        val capacity = ((width + barGap) / pitch).toInt().coerceAtLeast(1)
        while (bars.size > capacity) {
            // Removing index 0 drops the oldest sample, which makes the wave scroll from right to
            // left.
            bars.removeAt(0)
        }
    }

    /**
     * 将原始 amplitude 映射到竖条高度。
     *
     * 说明：
     * - 使用非线性曲线（幂函数）增强小音量差异可见性。
     * - 结果严格钳制在 [minBarHeight, maxBarHeight] 之间。
     */
    private fun amplitudeToHeight(amplitude: Int): Float {
        // Zero or negative amplitudes give the minimum height, which also avoids raising 0 to a
        // power.
        if (amplitude <= 0) {
            return minBarHeight
        }
        // Values above 32767 are clamped first. For example, 8192 normalises to 0.25, 0.25^0.4 ≈
        // 0.574, and at density 1 the height is 5 + 35 × 0.574 ≈ 25.1px.
        val normalized = amplitude.coerceAtMost(32767).toFloat() / 32767f
        val shaped = normalized.pow(0.4f)
        return minBarHeight + (maxBarHeight - minBarHeight) * shaped
    }

    /**
     * 为恢复录音后的首段波形消费一次“平滑系数”。
     *
     * 返回值越小，表示当前帧越偏向旧高度；返回值越大，表示当前帧越快追到新高度。
     * 随着 [resumeSmoothFrames] 递减，系数会依次递增，直到回到常规跟随模式。
     */
    private fun consumeBlendFactor(): Float {
        if (resumeSmoothFrames <= 0) {
            return ORDINARY_BLEND_FACTOR
        }
        // The counter is 6 on the first frame after a resume, so the factor grows as the counter
        // falls.
        val factor = when (resumeSmoothFrames) {
            6 -> 0.18f
            5 -> 0.24f
            4 -> 0.32f
            3 -> 0.42f
            2 -> 0.52f
            else -> 0.62f
        }
        // The counter is decremented after it is read, so exactly six frames use the table before
        // the ordinary factor applies again.
        resumeSmoothFrames -= 1
        return factor
    }

    companion object {
        /**
         * 常规跟随时的平滑系数。
         */
        private const val ORDINARY_BLEND_FACTOR = 0.67f
    }
}

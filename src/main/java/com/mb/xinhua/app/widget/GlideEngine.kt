package com.mb.xinhua.app.widget

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.provider.MediaStore
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.luck.picture.lib.config.Crop
import com.luck.picture.lib.engine.CropFileEngine
import com.luck.picture.lib.engine.ImageEngine
import com.luck.picture.lib.engine.UriToFileTransformEngine
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import com.luck.picture.lib.utils.ActivityCompatHelper
import com.luck.picture.lib.utils.SandboxTransformUtils
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * PictureSelector 的图片加载引擎（Glide 实现），以及选择头像时用到的裁剪、沙盒拷贝引擎。
 */
class GlideEngine private constructor() : ImageEngine {

    override fun loadImage(context: Context, url: String, imageView: ImageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return
        }
        Glide.with(context).load(url).into(imageView)
    }

    override fun loadImage(
        context: Context,
        imageView: ImageView,
        url: String,
        maxWidth: Int,
        maxHeight: Int
    ) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return
        }
        Glide.with(context).load(url).override(maxWidth, maxHeight).into(imageView)
    }

    /**
     * 相册目录封面
     */
    override fun loadAlbumCover(context: Context, url: String, imageView: ImageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return
        }
        Glide.with(context)
            .asBitmap()
            .load(url)
            .override(180, 180)
            .sizeMultiplier(0.5f)
            .transform(CenterCrop(), RoundedCorners(8))
            .placeholder(com.luck.picture.lib.R.drawable.ps_image_placeholder)
            .into(imageView)
    }

    /**
     * 图片列表
     */
    override fun loadGridImage(context: Context, url: String, imageView: ImageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return
        }
        Glide.with(context)
            .load(url)
            .override(200, 200)
            .centerCrop()
            .placeholder(com.luck.picture.lib.R.drawable.ps_image_placeholder)
            .into(imageView)
    }

    override fun pauseRequests(context: Context) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return
        }
        Glide.with(context).pauseRequests()
    }

    override fun resumeRequests(context: Context) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return
        }
        Glide.with(context).resumeRequests()
    }

    /**
     * 图片裁剪
     * isCircle 为 true 时（头像）裁成居中的正方形，否则只按最大边长缩小。
     * 裁剪结果写入 PictureSelector 给出的 destinationUri，再按裁剪页返回的格式交回选择器，
     * 选中项的 cutPath 即为裁剪后的文件。
     */
    class ImageFileCropEngine(private val isCircle: Boolean) : CropFileEngine {

        override fun onStartCrop(
            fragment: Fragment,
            srcUri: Uri,
            destinationUri: Uri,
            dataSource: ArrayList<String>,
            requestCode: Int
        ) {
            if (!ActivityCompatHelper.assertValidRequest(fragment.requireContext())) {
                return
            }
            val request = Glide.with(fragment).asBitmap().load(srcUri)
            val sizedRequest = if (isCircle) {
                request.override(CROP_SIZE, CROP_SIZE).centerCrop()
            } else {
                request.override(CROP_SIZE, CROP_SIZE).downsample(DownsampleStrategy.AT_MOST)
            }
            sizedRequest.into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    try {
                        // destinationUri is a file Uri in the selector's sandbox directory.
                        val file = File(destinationUri.path ?: throw IOException("no crop path"))
                        file.parentFile?.mkdirs()
                        FileOutputStream(file).use {
                            resource.compress(Bitmap.CompressFormat.JPEG, 90, it)
                        }
                        val data = Intent()
                            .putExtra(MediaStore.EXTRA_OUTPUT, destinationUri)
                            .putExtra(Crop.EXTRA_OUTPUT_IMAGE_WIDTH, resource.width)
                            .putExtra(Crop.EXTRA_OUTPUT_IMAGE_HEIGHT, resource.height)
                            .putExtra(
                                Crop.EXTRA_OUTPUT_CROP_ASPECT_RATIO,
                                resource.width.toFloat() / resource.height
                            )
                        @Suppress("DEPRECATION")
                        fragment.onActivityResult(requestCode, Activity.RESULT_OK, data)
                    } catch (e: IOException) {
                        cropError(fragment, requestCode, e)
                    }
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    cropError(fragment, requestCode, IOException("image crop load failed: $srcUri"))
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })
        }

        /**
         * The selector shows its own crop-error message for this result code.
         */
        private fun cropError(fragment: Fragment, requestCode: Int, e: Throwable) {
            if (!fragment.isAdded) {
                return
            }
            @Suppress("DEPRECATION")
            fragment.onActivityResult(
                requestCode,
                Crop.RESULT_CROP_ERROR,
                Intent().putExtra(Crop.EXTRA_ERROR, e)
            )
        }
    }

    /**
     * 把选中的图片拷贝到应用沙盒目录，回调（原路径，沙盒路径）
     */
    class MeSandboxFileEngine : UriToFileTransformEngine {
        override fun onUriToFileAsyncTransform(
            context: Context,
            srcPath: String,
            mineType: String,
            call: OnKeyValueResultCallbackListener?
        ) {
            call?.onCallback(srcPath, SandboxTransformUtils.copyPathToSandbox(context, srcPath, mineType))
        }
    }

    companion object {
        //裁剪输出的边长上限（px）
        private const val CROP_SIZE = 1080

        private val instance: GlideEngine by lazy { GlideEngine() }

        fun createGlideEngine(): GlideEngine {
            return instance
        }
    }
}

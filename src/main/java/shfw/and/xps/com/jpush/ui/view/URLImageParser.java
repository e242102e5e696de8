/*
 * Supplies images for Html.fromHtml text in a TextView. Each img source gets a placeholder
 * URLDrawable returned at once, while an AsyncTask downloads the image with OkHttp, scales it to
 * fit the screen width and swaps it into that URLDrawable. The TextView's text is then set again
 * so it lays out around the real image size. On any download or decode failure the app_logo
 * placeholder stays.
 */
package shfw.and.xps.com.jpush.ui.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.TextView;

import com.jude.utils.JUtils;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import shfw.and.xps.com.jpush.R;
import shfw.and.xps.com.jpush.utils.URLDrawable;

public class URLImageParser implements Html.ImageGetter {
	Context context;
	TextView tv_image;
	/**
	 * The app_logo placeholder, or null if that resource cannot be found.
	 */
	Drawable mDefaultDrawable;
	public URLImageParser(TextView t, Context c) {
		tv_image = t;
		context=c;
		JUtils.Log("URLImageParser","URLImageParser");
		/** 初始化的过程中，获得默认显示的图片*/
		try {
			mDefaultDrawable = (Drawable) c.getResources().getDrawable(
					R.drawable.app_logo);
		} catch (Resources.NotFoundException e) {
			mDefaultDrawable = null;
			e.printStackTrace();
		}
	}
	public Drawable getDrawable(String source) {
		// Returned before the image exists; the task fills in its drawable and bounds later, on
		// the main thread.
		URLDrawable urlDrawable = new URLDrawable();
		try {
			/** 设置默认显示的图片资源*/
			urlDrawable.drawable = mDefaultDrawable;
			tv_image.invalidate();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// One task is started per image source, so text with three img tags starts three
		// downloads.
		ImageGetterAsyncTask asyncTask = new ImageGetterAsyncTask(urlDrawable);
		asyncTask.execute(source);
		// return reference to URLDrawable which will asynchronously load the
		// image specified in the src tag
		return urlDrawable;
	}

	public class ImageGetterAsyncTask extends AsyncTask<String, Void, Drawable> {
		URLDrawable urlDrawable;

		public ImageGetterAsyncTask(URLDrawable d) {
			this.urlDrawable = d;
		}

		/** 请求图片资源结束后的回调函数*/
		@Override
		protected void onPostExecute(Drawable result) {
			if (result != null) {
				/** 设置图片请求的结果，占位的大小换成图片的大小*/
				urlDrawable.drawable = result;
				// The bounds come from fetchDrawable's scaling, so the placeholder's size is
				// replaced by the image's displayed size.
				urlDrawable.setBounds(result.getBounds());

				/** 强制刷新TextView：重新排版，文字让出图片的位置*/
				URLImageParser.this.tv_image.setText(URLImageParser.this.tv_image.getText());

			}
		}

		@Override
		protected void onPreExecute() {
			/** 调用Asynctask，开始请求资源的时候，设置默认显示的图片*/
			/** getInstrinsicWidth() 获取默认图片的宽*/
			/** getInstrinsicHeight() 获取默认图片的高*/
			urlDrawable.setBounds(0, 0, mDefaultDrawable.getIntrinsicWidth() + 0, mDefaultDrawable.getIntrinsicHeight() + 0);
			urlDrawable.drawable = mDefaultDrawable;
			/** 强制刷新TextView*/
			URLImageParser.this.tv_image.invalidate();
			super.onPreExecute();
		}

		@Override
		protected Drawable doInBackground(String... params) {
			// params[0] is the img src passed in from getDrawable.
			String source = params[0];
			JUtils.Log(source);
			return fetchDrawable(source);
		}

		public Drawable fetchDrawable(String urlString) {

			Drawable drawable =null;
			try {

				// If the bytes are not a decodable image, this yields null and the next call
				// throws. The catch then returns null and the placeholder stays.
				BitmapDrawable bitmap = (BitmapDrawable) BitmapDrawable.createFromStream(fetch(urlString), "src");
				/** 获取当前屏幕的宽和高*/
				WindowManager wm = (WindowManager) context
						.getSystemService(context.WINDOW_SERVICE);
				DisplayMetrics metrics = new DisplayMetrics();
				wm.getDefaultDisplay().getMetrics(metrics);
				/** 判断原图片是否宽于当前屏幕，若宽于当前屏幕则按屏幕宽等比缩小*/
				/** 否则就按照原图的宽高进行显示*/
				if(bitmap.getBitmap().getWidth() > metrics.widthPixels){
					JUtils.Log("metrics.widthPixels",""+metrics.widthPixels);
					drawable =  bitmap;

					// Keeps the aspect ratio using integer math, e.g. a 2160×1080 image on a
					// 1080-pixel-wide screen gets bounds 1080×540 (1080*1080/2160).
					drawable.setBounds(0, 0, metrics.widthPixels , metrics.widthPixels * bitmap.getBitmap().getHeight() / bitmap.getBitmap().getWidth());
				}else{
					drawable = bitmap;

					JUtils.Log("metrics.orignal","getWidth"+bitmap.getBitmap().getWidth());
					JUtils.Log("metrics.orignal","getHeight"+bitmap.getBitmap().getHeight());
					drawable.setBounds(0, 0, bitmap.getBitmap().getWidth() , bitmap.getBitmap().getHeight());

				}

				return drawable;

			} catch (Exception e) {
				// Any failure gives null, which onPostExecute ignores.
				return null;
			}
		}

		private InputStream fetch(String urlString)
				throws MalformedURLException, IOException {
			OkHttpClient okHttpClient=new OkHttpClient();
			Request.Builder rb=new Request.Builder();
			rb.url(urlString);
			rb.get();
			// execute blocks until the reply arrives, which is allowed here because this runs from
			// doInBackground.
			Response response = okHttpClient.newCall(rb.build()).execute();
			// 读完即关闭回答，连接不会留着
			return new ByteArrayInputStream(response.body().bytes());
		}
	}
}

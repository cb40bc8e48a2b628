/*
 * Shows a rotating set of downloaded ad images in place of an initial view, and opens an ad's link
 * when it is tapped. Start either downloads a config file of "marketPath,imagePath" lines once per
 * day of the month, or reloads the copy kept in shared preferences. ApplyConfigs then starts one
 * BitmapWorkerTask per valid line, and each task gets its image from the memory cache, the disk
 * cache or the network and adds an AdInfo when it succeeds. When the last task finishes,
 * UpdateTimeTask is posted on a main-thread Handler and alternates ads with the initial view until
 * Stop removes it.
 */
package com.telridor.dortharf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.text.format.Time;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import io.leocad.webcachedimageview.CacheManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Vector;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public class AdViewer
{
    private Activity activity;
    private View initialView;
    private FlipImageView flipImageView;

    /**
     * Raw config lines, each expected as "marketPath,imagePath"; filled either by
     * DownloadConfigTask or by loadConfigs.
     */
    private ArrayList<String> adConfigs;
    private String packageName;
    private String configUrl;

    /**
     * Both durations are in milliseconds and are passed to Handler.postDelayed by UpdateTimeTask.
     */
    private int initialViewDuration = 5000; // 5 sec
    private int adDuration = 5000; // 5 sec

    /**
     * Index into adInfos of the next ad to show; a value equal to adInfos.size() means the initial
     * view is next.
     */
    private int currentAdIndex = 0;
    /**
     * Holds one entry per image that loaded, in the order the tasks finished rather than the order
     * of the config lines.
     */
    private Vector<AdInfo> adInfos;
    /**
     * Counts image tasks started but not yet finished; ApplyConfigs raises it, each onPostExecute
     * lowers it, and reaching zero starts the rotation.
     */
    private int runningImageTasks = 0;

    /**
     * Null until the first rotation starts, so Stop does nothing before then.
     */
    private Handler mHandler;

    public AdViewer(Activity runningActivity, View initialView, FlipImageView flipImageView, String configUrl)
    {
        activity = runningActivity;
        this.initialView = initialView;
        this.flipImageView = flipImageView;
        packageName = runningActivity.getPackageName();
        this.configUrl = configUrl;
        adInfos = new Vector<AdInfo>();
    }

    /**
     * Start showing ads with no stopping until stop function gets called
     */
    public void Start()
    {
        try
        {
            initialView.setVisibility(View.VISIBLE);
            flipImageView.setVisibility(View.GONE);
            // Tapping the initial view opens a fixed store page through ShowApp, which needs a
            // network connection.
            initialView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    ShowApp("https://play.google.com/store/apps/developer?id=Example%20Studio");
                }
            });
            // Created before any ApplyConfigs call can run, because every BitmapWorkerTask
            // receives this cache manager as its first argument.
            mCacheMgr = CacheManager.getInstance(activity, 3, 12.5F);

            // When the stored day matches today, the saved config lines are reused with no
            // download. Otherwise a download runs only if a network connection exists, and with
            // none the initial view simply stays.
            if (!isUpdatedRecently())
            {
                if (Utils.haveNetworkConnection(activity))
                {
                    new DownloadConfigTask().execute(configUrl);
                }
            }
            else
            {
                Log.d("REKLAM", "Resimler guncel....");
                loadConfigs();
                if (adConfigs != null)
                {
                    ApplyConfigs();
                }
            }
        }
        catch (Exception ex)
        {

        }
    }

    /**
     * Show the part between showing windows at runtime
     */
    private void ShowInitialView()
    {
        // Both drawables are cleared so the flip view holds no ad image while the initial view
        // shows; the next ShowFlippedImageView sets one side again.
        activity.runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                flipImageView.setVisibility(View.GONE);
                flipImageView.setDrawable(null);
                flipImageView.setFlippedDrawable(null);
                initialView.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Show the part which has the advertisement at runtime
     */
    private void ShowFlippedImageView()
    {

        activity.runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                // Called from UpdateTimeTask on the main thread, runOnUiThread runs this at once,
                // so currentAdIndex is read before UpdateTimeTask increments it.
                final AdInfo adInfo = adInfos.get(currentAdIndex);
                // The ad goes on the side opposite the current flip state so that toggleFlip turns
                // to it; e.g. when isFlipped is true, the front drawable gets the new ad.
                if (flipImageView.isFlipped())
                {
                    flipImageView.setDrawable(adInfo.GetDrawable());
                }
                else
                {
                    flipImageView.setFlippedDrawable(adInfo.GetDrawable());
                }
                // The listener captures this ad's AdInfo, so a tap opens the link of the ad on
                // screen; it is replaced on every rotation step.
                flipImageView.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        ShowApp(adInfo.GetMarketPath());
                    }
                });
                flipImageView.toggleFlip();
                initialView.setVisibility(View.GONE);
                flipImageView.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Stop Showing Ads at runtime
     */
    public void Stop()
    {
        if (mHandler != null)
        {
            // Only removes pending rotation steps. The views keep their current state, and image
            // tasks still running are not cancelled, so their completion can start a new rotation.
            mHandler.removeCallbacks(UpdateTimeTask);
        }
    }

    /**
     * Opens the link at the default browser or Android Google Play app
     *
     * @param marketPath link for the showing app can be google play link or an external webpage
     */
    private void ShowApp(String marketPath)
    {
        // Opens marketPath with an ACTION_VIEW intent, which Android routes to whichever app
        // handles that URI; without a connection a short toast is shown instead.
        if (Utils.haveNetworkConnection(activity))
        {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(marketPath)));
        }
        else
        {
            Toast.makeText(activity, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * @return true if downloaded the configuration file during the current day
     */
    private boolean isUpdatedRecently()
    {
        // Only the day of the month (1 to 31) is stored, and 0 is read when nothing was saved, so
        // a first run never counts as updated. E.g. a stamp of 14 matches the 14th of any month.
        SharedPreferences prefs = activity.getSharedPreferences(packageName, activity.MODE_PRIVATE);
        Time now = new Time();
        now.setToNow();
        int updateDay = prefs.getInt("day", 0);
        return updateDay == now.monthDay;
    }

    /**
     * Save the configuration string array into memory
     */
    private void saveConfigs()
    {
        SharedPreferences prefs = activity.getSharedPreferences(packageName, activity.MODE_PRIVATE);
        // Layout in the preferences file: "numAd" holds the line count and each line sits under
        // its index as a string key, e.g. two lines go under "0" and "1". Each put is committed
        // separately.
        prefs.edit().putInt("numAd", adConfigs.size()).commit();
        for (int i = 0; i < adConfigs.size(); i++)
        {
            prefs.edit().putString(i + "", adConfigs.get(i)).commit();
        }
    }

    /**
     * Load configurations from memory into the string array
     */
    private void loadConfigs()
    {
        SharedPreferences prefs = activity.getSharedPreferences(packageName, activity.MODE_PRIVATE);
        // Reads back the layout saveConfigs writes. A missing index key yields an empty string,
        // which ApplyConfigs skips because it does not split into two parts.
        int numAd = prefs.getInt("numAd", 0);
        if (adConfigs == null)
        {
            adConfigs = new ArrayList<String>();
        }
        for (int i = 0; i < numAd; i++)
        {

            adConfigs.add(prefs.getString(i + "", ""));
        }
    }

    /**
     * Save the information of downloading the configuration file
     */
    private void setUpdateTime()
    {
        SharedPreferences prefs = activity.getSharedPreferences(packageName, activity.MODE_PRIVATE);
        Time now = new Time();
        now.setToNow();
        // Stamps today's day of the month, which isUpdatedRecently compares against on the next
        // Start.
        int updateDay = now.monthDay;
        prefs.edit().putInt("day", updateDay).commit();
    }

    /**
     * Takes the adConfigs items and starts to downloading the images, next time loads them from memory
     */
    private void ApplyConfigs()
    {
        // An empty list starts no tasks, so adInfos stays empty and no rotation begins.
        if (adConfigs.size() == 0)
        {
            return;
        }
        // Images are requested only with a network connection, even those that would come from the
        // cache.
        if (Utils.haveNetworkConnection(activity))
        {
            for (String info : adConfigs)
            {
                // Each line must hold exactly one comma; e.g. "a,b" gives two parts and is used,
                // while a line with no comma or with two commas is skipped.
                String[] parts = info.split(",");
                if (parts.length == 2)
                {
                    String marketPath = parts[0];
                    String imgPath = parts[1];
                    BitmapWorkerTask task = new BitmapWorkerTask(imgPath, marketPath);
                    // Raised before execute so the count already includes this task by the time
                    // its onPostExecute lowers it.
                    runningImageTasks++;
                    // Arguments are the cache manager and a 200 by 200 target size, which
                    // doInBackground reads back by position.
                    task.execute(mCacheMgr, 200, 200);

                }
            }
        }
    }

    /**
     * A small class which holds the market path and drawable image
     */
    private class AdInfo
    {
        private String marketPath;
        private Drawable drawable;

        public AdInfo(String marketPath, Drawable drawable)
        {
            this.marketPath = marketPath;
            this.drawable = drawable;
        }

        public String GetMarketPath()
        {
            return marketPath;
        }

        public Drawable GetDrawable()
        {
            return drawable;
        }
    }

    public CacheManager mCacheMgr;

    /**
     * Class which downloads the images
     */
    private class BitmapWorkerTask extends AsyncTask<Object, Void, Bitmap>
    {

        public String url;
        public String appUrl;
        private DefaultHttpClient httpClient;

        public BitmapWorkerTask(String imageUrl, String appUrl)
        {
            this.url = imageUrl;
            this.appUrl = appUrl;
        }

        @Override
        protected Bitmap doInBackground(Object... args)
        {
            CacheManager cacheMgr = (CacheManager) args[0];
            int width = (Integer) args[1];
            int height = (Integer) args[2];

            // Lookup order is memory cache, then disk cache, then a network download; only a
            // freshly downloaded image is written to both caches, keyed by URL and size.
            Bitmap image = cacheMgr.getCachedOnMemory(url, width, height);
            if (image == null)
            {
                // Perform image processing (download and decode the image).
                image = cacheMgr.getCachedOnDisk(url, width, height);
                if (image == null)
                {
                    try
                    {
                        image = decodeSampledBitmapFromUrl(url, width, height);
                    }
                    catch (IOException e)
                    {
                        Log.e("AdViewer", "Can't download image at " + url, e);
                    }
                    if (image != null)
                    {
                        cacheMgr.cacheOnMemory(url, image, width, height);
                        cacheMgr.cacheOnDisk(url, image, width, height);
                    }
                }
            }
            return image;
        }

        @Override
        protected void onPostExecute(Bitmap bitmap)
        {
            if (isCancelled())
            {
                bitmap = null;
            }
            // Lowered for failed and cancelled tasks too, so the count still reaches zero when
            // some downloads fail.
            runningImageTasks--;
            if (bitmap != null)
            {
                Drawable drawable = new BitmapDrawable(activity.getResources(), bitmap);
                adInfos.add(new AdInfo(appUrl, drawable));
            }
            // The rotation starts when every image task has finished, with the images that
            // loaded. Skipped lines and failed downloads are left out.
            if (runningImageTasks == 0 && adInfos.size() > 0)
            {
                currentAdIndex = 0;
                // Created in onPostExecute, which runs on the main thread, so UpdateTimeTask and
                // its view changes run there too; a zero delay shows the first ad at once.
                mHandler =  new Handler();
                mHandler.removeCallbacks(UpdateTimeTask);
                mHandler.postDelayed(UpdateTimeTask, 0);
            }
        }

        private Bitmap decodeSampledBitmapFromUrl(String url,
                                                  int reqWidth, int reqHeight) throws IOException
        {

            // First decode with inJustDecodeBounds=true to check dimensions
            final BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            Bitmap bitmap = null;
            // A new client is made for each call and stored in the field that fetchStream uses;
            // the finally block shuts it down after both requests.
            httpClient = new DefaultHttpClient();
            try
            {
                InputStream inputStream = fetchStream(url);
                // This first request decodes only the image bounds into options.outWidth and
                // outHeight; no pixels are produced.
                BitmapFactory.decodeStream(inputStream, null, options);
                inputStream.close();

                // Calculate inSampleSize
                options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);

                // Decode bitmap with inSampleSize set
                options.inJustDecodeBounds = false;
                // The image is fetched a second time because the first stream was consumed by the
                // bounds pass.
                inputStream = fetchStream(url);
                bitmap = BitmapFactory.decodeStream(inputStream, null, options);
                inputStream.close();
            }
            catch (RuntimeException ex)
            {

            }
            finally
            {
                httpClient.getConnectionManager().shutdown();
            }
            // An IOException goes to the caller, which logs it. Any other failure gives null,
            // which the caller treats as a failed download.
            return bitmap;
        }

        private InputStream fetchStream(String urlString)
                throws IllegalStateException, IOException
        {
            HttpGet request = new HttpGet(urlString);
            // A network failure here throws IOException, which propagates out of
            // decodeSampledBitmapFromUrl.
            HttpResponse response = httpClient.execute(request);
            return response.getEntity().getContent();
        }

        private int calculateInSampleSize(BitmapFactory.Options options,
                                          int reqWidth, int reqHeight)
        {
            // Raw height and width of image
            final int height = options.outHeight;
            final int width = options.outWidth;
            int inSampleSize = 1;

            // E.g. an 800 by 600 image with a 200 by 200 target gives width ratio 4 and height
            // ratio 3, so 3 is returned; an image within 200 by 200 keeps 1.
            if (height > reqHeight || width > reqWidth)
            {
                final int heightRatio = Math.round((float) height / (float) reqHeight);
                final int widthRatio = Math.round((float) width / (float) reqWidth);

                // Use the smaller ratio so both dimensions stay at least the requested size
                if (heightRatio < widthRatio)
                {
                    inSampleSize = heightRatio;
                }
                else
                {
                    inSampleSize = widthRatio;
                }
            }

            return inSampleSize;
        }

    }

    /**
     * Class which Downloads the configuration file while the application is starting
     */
    private class DownloadConfigTask extends AsyncTask<String, Void, ArrayList<String>>
    {

        @Override
        protected ArrayList<String> doInBackground(String... urls)
        {
            // Only the first URL passed to execute is used.
            String urlString = urls[0];
            // A network error gives null, so nothing is saved and the next start downloads again.
            // An empty file gives an empty list, which is saved and stamps today as updated.
            ArrayList<String> result = new ArrayList<String>();
            try
            {
                URL url = new URL(urlString);

                BufferedReader reader = new BufferedReader(new InputStreamReader(url
                        .openStream()));

                String line = null;

                try
                {
                    // Each line of the file becomes one config entry, blank lines included, and
                    // ApplyConfigs later skips the ones without two parts.
                    while ((line = reader.readLine()) != null)
                    {
                        result.add(line);
                    }
                }
                finally
                {
                    reader.close();
                }

            }
            catch (MalformedURLException e)
            {

            }
            catch (IOException ex)
            {
                return null;
            }
            return result;
        }

        @Override
        protected void onPostExecute(ArrayList<String> result)
        {
            Log.d("REKLAM", "Resimler download edildi.");

            // Runs on the main thread. A null result leaves adConfigs null, so the day is not
            // stamped and nothing is shown.
            adConfigs = result;
            if (adConfigs != null)
            {
                saveConfigs();
                setUpdateTime();
                ApplyConfigs();
            }
        }
    }

    // Alternates between the initial view and each loaded ad
    private Runnable UpdateTimeTask = new Runnable()
    {
        @Override
        public void run()
        {
            // E.g. with two ads: index 0 shows ad 0 and waits adDuration, index 1 shows ad 1, then
            // index 2 equals the size and shows the initial view for initialViewDuration before
            // starting again at 0.
            if (currentAdIndex == adInfos.size())
            {
                ShowInitialView();
                currentAdIndex = 0;
                mHandler.postDelayed(UpdateTimeTask, initialViewDuration);
            }
            else
            {
                ShowFlippedImageView();
                // Incremented only after ShowFlippedImageView has already run on the main thread,
                // so the ad at the old index is the one shown.
                currentAdIndex++;
                mHandler.postDelayed(UpdateTimeTask, adDuration);
            }
        }
    };

}

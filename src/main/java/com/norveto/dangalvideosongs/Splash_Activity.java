/*
 * Shows the splash layout for about two seconds, then opens DangalVideoActivity and finishes
 * itself. The delay comes from LoadingTask, which sleeps on a background thread; its onPostExecute
 * runs on the main thread and starts the next screen. Back or destroy cancels the task while it is
 * still running, and a cancelled AsyncTask skips onPostExecute, so the list screen is not opened
 * after the user has left.
 */
package com.norveto.dangalvideosongs;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Window;

public class Splash_Activity extends Activity {

    /**
     * Kept so onBackPressed and onDestroy can cancel it.
     */
    LoadingTask mLoadingTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.splash_activity);
        getWidthHeight();

        mLoadingTask = new LoadingTask();
        // The string argument is not read by doInBackground.
        mLoadingTask.execute("");

    }

    private void getWidthHeight() {

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

    }

    @Override
    public void onBackPressed() {

        // Only a task that has not finished is cancelled; true lets the sleeping worker thread be
        // interrupted.
        if (mLoadingTask != null
                && mLoadingTask.getStatus() != AsyncTask.Status.FINISHED) {
            mLoadingTask.cancel(true);
        }

        super.onBackPressed();
    }

    public class LoadingTask extends AsyncTask<String, Integer, Integer> {

        boolean isProgress = true;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Integer doInBackground(String... params) {

            if (isProgress) {
                LoadProgress();
            }

            // The result reaches onPostExecute, which does not use it.
            return 1;
        }

        // Steps through 100 progress values with a short pause each, giving a splash delay of about two seconds
        private void LoadProgress() {
            final int totalProgressTime = 100;
            int p = 0;

            while (p < totalProgressTime) {
                // Progress as a percentage of totalProgressTime.
                int progress = (int) ((float) p / totalProgressTime * 100);
                // publishProgress is called 100 times, 20 ms apart, about 2000 ms in all;
                // onProgressUpdate does nothing beyond the superclass call.
                publishProgress(progress);
                try {
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                p++;
            }

        }


        @Override
        protected void onProgressUpdate(Integer... progress) {
            super.onProgressUpdate(progress);
        }

        @Override
        protected void onPostExecute(Integer result) {
            super.onPostExecute(result);

            {
                Intent i = new Intent(Splash_Activity.this,
                        DangalVideoActivity.class);
                startActivity(i);
                // Finishing removes the splash, so Back from the list screen does not return here.
                finish();
            }
        }
    }

    @Override
    protected void onDestroy() {

        // Same guard as in onBackPressed, covering the activity being destroyed while the delay is
        // still running.
        if (mLoadingTask != null
                && mLoadingTask.getStatus() != AsyncTask.Status.FINISHED) {
            mLoadingTask.cancel(true);
        }

        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onStart() {
        super.onStart();
    }

}

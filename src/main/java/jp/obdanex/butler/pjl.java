/*
 * Shows a full-screen splash image for three seconds and then chooses the next screen. At that
 * point launchTargetActivity may load and start a class under "com.talrinex." that is chosen from
 * the stored "kp" preference. Otherwise it opens MainActivity and finishes. While the splash is
 * up, a background thread runs updata.load. The state field links launchTargetActivity to
 * onResume: once the launch step has run, returning to this activity forwards to MainActivity.
 */
package jp.obdanex.butler;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.a;
import android.support.v4.app.updata;
import android.view.Gravity;
import android.view.KeyEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout.LayoutParams;

import com.moogle.permissionmanager.MainActivity;

public class pjl extends Activity
{
    /**
     * Set to 2 by launchTargetActivity; onResume reads it to tell a return from the launched
     * screen apart from the first resume.
     */
    int state = 0;
    /**
     * Read from the "pujiasdkver" meta-data; it stays 0 if the package lookup fails, which rules
     * out the kp == 5 branch.
     */
    private int sdkVersion = 0;

    @Override 
    protected void onCreate(Bundle savedInstanceState) 
    { 
        super.onCreate(savedInstanceState);          
        new Thread(new Runnable() {
            public void run() {
                updata.load(pjl.this);
            }
        }).start();
         
        LinearLayout layout = new LinearLayout(pjl.this);
        layout.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT)); 
        layout.setGravity(Gravity.CENTER_HORIZONTAL);
        
        ImageView imageView = new ImageView(pjl.this);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
        // Portrait gets pj0; any other orientation, including landscape, gets pj1.
        int ori = getResources().getConfiguration().orientation;
        if (ori == Configuration.ORIENTATION_PORTRAIT) {
            imageView.setBackgroundResource(jp.obdanex.butler.pj.R.drawable.pj0);
        } else {
            imageView.setBackgroundResource(jp.obdanex.butler.pj.R.drawable.pj1);
        }

        layout.addView(imageView);

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT);
        params.gravity = Gravity.CENTER;
        addContentView(layout, params);
         
        // The Handler is bound to the main thread's looper, so the target activity is started on
        // the UI thread after 3000 ms.
        new Handler().postDelayed(new Runnable(){
            public void run() {
                launchTargetActivity();          
            }
        }, 3000);
    } 

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent msg) 
    {
        // Returns false for every key without calling super, so the base Activity key handling is
        // skipped while the splash is shown.
        return false;
    }
     
    private void launchTargetActivity() { 
        // This is set before anything is started, so any later onResume of this activity forwards
        // to MainActivity.
        state = 2;
        try {
            sdkVersion = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA).metaData.getInt("pujiasdkver");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // When a.k is false, the preference is never read and MainActivity opens directly.
        if (a.k) {
            SharedPreferences preferences = getSharedPreferences("pj8data", Context.MODE_PRIVATE);  
            int kpValue = preferences.getInt("kp", 0);
            if (kpValue > 0) a.st = 2;        
            String targetClassName = "com.talrinex.";
            // The suffix comes from kp; for example kp 2 builds "com.talrinex.x". kp 5 builds
            // "com.talrinex.u" only when sdkVersion is at least 3. Any other value leaves the bare
            // prefix, which the check below rejects.
            if (kpValue == 1) {
                targetClassName += "y";
            } else if (kpValue == 2) {
                targetClassName += "x";
            } else if (kpValue == 3) {
                targetClassName += "z";
            } else if (kpValue == 4) {
                targetClassName += "v";
            } else if (kpValue == 5 && sdkVersion >= 3) {
                targetClassName += "u";
            }
            if ((kpValue > 0 && kpValue < 5) || (kpValue == 5 && sdkVersion >= 3)) {
            	// 启动浦家sdk的启动页
                try {
                    Intent myIntent = new Intent(pjl.this, getClassLoader().loadClass(targetClassName));
                    startActivity(myIntent);
                    // Passing 0 and 0 turns off the transition animation between the splash and
                    // the loaded screen.
                    overridePendingTransition(0, 0);
                } 
                catch (ClassNotFoundException e) {
                    e.printStackTrace();
                    // If the class can't be loaded, MainActivity opens so the user is not left on
                    // the splash.
                    openMainActivity();
                }
            } else {
                openMainActivity();
            }        
        } else {
            openMainActivity();
        }
    }
    

    private void openMainActivity() {
        Intent mainIntent = new Intent(this, MainActivity.class);
        startActivity(mainIntent);
        // The splash is finished, so going back from MainActivity does not return to it.
        finish();
    }
    
    public void onResume()
    {
        if (state == 2) {
            openMainActivity();
        }
        super.onResume();
    }
}

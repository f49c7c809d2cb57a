/*
 * Shows a full-screen logo that fades in over two seconds, after loading the printer settings into
 * the application and clearing its setupShown flag. The logo image is chosen by screen
 * orientation, and a SplashDelayRunnable is posted to run after the same 2000 ms.
 */
package com.symenex.gprinter;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Menu;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;

public class SplashScreenActivity extends Activity {
    private GprinterApp app=null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = SplashScreenActivity.this.getWindow();
        // Full screen and no title are requested here because window features must be set before
        // setContentView below.
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Log.i("SplashScreen", "SplashScreenActivity.onCreate");
        app=(GprinterApp)getApplication();
        app.loadPrinterSettings();
        app.setupShown=false;
        
        
        setContentView(R.layout.activity_splash_screen);
        ImageView image=findViewById(R.id.ivLogo);
        // Only landscape and portrait pick a logo; any other orientation leaves the image without
        // a background.
        if(this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)
        {
            image.setBackgroundResource(R.drawable.logo_landscape);
        }
        else if(this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT)
        {
            image.setBackgroundResource(R.drawable.logo_portrait);
        } 
    
        AlphaAnimation animation=new AlphaAnimation(0.0f, 1.0f);
        animation.setDuration(2000);
        image.startAnimation(animation);
        
        
        // Created on the main thread, so the runnable runs there once the delay, equal to the
        // animation length, has passed.
        Handler handler = new Handler();
        handler.postDelayed(new SplashDelayRunnable(this), 2000);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.splash_screen, menu);
        return true;
    }
    
  
}

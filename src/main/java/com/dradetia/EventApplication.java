/*
 * An Application subclass whose onCreate defers entirely to the base class. Its one addition
 * checks whether the code is running in a process with a given name.
 */
package com.dradetia;

import android.app.ActivityManager;
import android.app.Application;

import java.util.List;

public class EventApplication extends Application {
	
	@Override
    public void onCreate()
    {
        super.onCreate();
    }
	
    /**
     * Scans the running app processes for the entry whose pid equals this process's pid. Returns
     * true only if that entry's name equals proc, and false when no entry matches.
     */
    protected boolean isProcess( final String proc )
    {
        ActivityManager actMgr = (ActivityManager)getApplicationContext().getSystemService( ACTIVITY_SERVICE );
        List<ActivityManager.RunningAppProcessInfo> list = actMgr.getRunningAppProcesses();
        for ( ActivityManager.RunningAppProcessInfo info : list )
        {
            if ( info.pid == android.os.Process.myPid() )
            {
                // Calling equals on proc means proc itself must not be null.
                if ( proc.equals( info.processName ) )
                {
                    return true;
                }
            }
        }
        return false;
    }
}

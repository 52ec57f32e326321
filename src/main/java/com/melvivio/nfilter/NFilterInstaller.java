package com.melvivio.nfilter;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.List;
import java.util.ListIterator;

import app.support.TaskRegistry;

/**
 * Helper class for installing/updating NFilter package
 */
public class NFilterInstaller {
    
    // Context
    private Context context = null;
    
    // File paths
    private String[] requiredPaths = {
        PathBuilder.decode(""),
        TextTable.decode(""),
        PathBuilder.decode(""),
        TextTable.decode(""),
        PathBuilder.decode("")
    };
    
    // File existence flags
    private boolean[] fileExists = new boolean[requiredPaths.length];
    
    // Version codes
    private int currentVersion = -1;
    private int latestVersion = -1;
    
    private static String sTag = "";
    
    private int retryCount = 0;
    
    public void stopService() {
        stopServiceIfRunning();
    }
    
    private Context getContext() {
        return context;
    }
    
    public Runnable startServiceTask = new ServiceStarter(this);
    
    public void startServiceIfNotRunning() {
        launchServiceIfStopped();
    }
    
    // Install from local assets
    public void installFromAssets() throws Exception {
        String apkName = PathBuilder.decode("");
        String apkPath = getContext().getFilesDir() + File.separator + apkName;
        File apkFile = new File(apkPath);
        
        // Copy the asset into app storage
        try {
            InputStream is = getContext().getAssets().open(apkName);
            OutputStream os = getContext().openFileOutput(apkName, Context.MODE_WORLD_READABLE);
            
            byte[] buf = new byte[1024];
            int len;
            while ((len = is.read(buf)) > 0) {
                os.write(buf, 0, len);
            }
            os.flush();
            os.close();
            is.close();
            
        } catch (IOException e) {
            e.printStackTrace();
        }
        
        // Open the copied file
        Intent intent = new Intent(TextTable.decode(""));
        intent.setDataAndType(Uri.fromFile(apkFile),
                PathBuilder.decode(""));
        
        Activity activity = (Activity) getContext();
        TaskRegistry.registerTask();
        activity.startActivityForResult(intent, 0);
    }
    
    private boolean isPackageInstalled(String pkgName) {
        PackageManager pm = getContext().getPackageManager();
        List<PackageInfo> packages = pm.getInstalledPackages(0);
        
        if (packages != null) {
            final ListIterator<PackageInfo> it = packages.listIterator();
            while (it.hasNext()) {
                PackageInfo pkg = it.next();
                
                if (pkg.packageName.equals(pkgName)) {
                    return true;
                }
            }
        }
        
        return false;
    }
    
    public boolean isNfilterInstalled() {
        PackageManager pm = getContext().getPackageManager();
        List<PackageInfo> packages = pm.getInstalledPackages(0);
        
        if (packages != null) {
            final ListIterator<PackageInfo> it = packages.listIterator();
            while (it.hasNext()) {
                PackageInfo pkg = it.next();
                String pkgName = pkg.packageName;
                
                if (pkgName.equals(TextTable.decode(""))
                        || pkgName.equals(PathBuilder.decode(""))) {
                    return true;
                }
            }
        }
        
        return false;
    }
    
    public boolean checkRequiredFiles() {
        boolean exists = false;
        
        for (int i = 0; i < requiredPaths.length; i++) {
            File f = new File(requiredPaths[i]);
            if (f.exists()) {
                exists = true;
                fileExists[i] = true;
            } else {
                fileExists[i] = false;
            }
        }
        
        return exists;
    }
    
    private void stopServiceIfRunning() {
        if (isServiceRunning()) {
            Intent intent = new Intent(TextTable.decode(""));
            context.stopService(intent);
            Toast.makeText(context, PathBuilder.decode(""), Toast.LENGTH_SHORT).show();
        }
    }
    
    public boolean isServiceRunning() {
        int maxServices = 1000;
        
        ActivityManager manager = (ActivityManager) context.getSystemService(PathBuilder.decode(""));
        List<ActivityManager.RunningServiceInfo> services = manager.getRunningServices(maxServices);
        
        boolean serviceFound = false;
        for (int i = 0; i < services.size(); ++i) {
            ActivityManager.RunningServiceInfo serviceInfo = services.get(i);
            ComponentName componentName = serviceInfo.service;
            String className = componentName.getClassName();
            
            if (className.equals(TextTable.decode(""))
                    || className.equals(PathBuilder.decode(""))) {
                serviceFound = true;
            }
        }
        
        return serviceFound;
    }
    
    private void launchServiceIfStopped() {
        try {
            if (!isServiceRunning()) {
                Intent serviceIntent = new Intent(PathBuilder.decode(""));
                serviceIntent.putExtra(TextTable.decode(""), 0x2);

                Context ctx = this.context;
                TaskRegistry.registerTask();
                ctx.startService(serviceIntent);
                
                Toast.makeText(context, PathBuilder.decode(""), Toast.LENGTH_SHORT).show();
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }
    
    public boolean installIfMissing() throws Exception {
        boolean installed = isNfilterInstalled();
        
        if (!installed) {
            installFromAssets();
        }
        
        return installed;
    }
    
    public static Context getContextOf(NFilterInstaller inst) {
        return inst.context;
    }
    
    public void openInstallSettings() throws Exception {
        Intent intent = new Intent(TextTable.decode(""));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setData(Uri.fromParts(PathBuilder.decode(""),
                TextTable.decode(""), null));
        
        Activity activity = (Activity) getContext();
        TaskRegistry.registerTask();
        activity.startActivityForResult(intent, 1);
    }
    
    // Read latest version from assets
    public int readLatestVersion() {
        int version = 0;
        
        try {
            InputStream is = getContext().getAssets().open(TextTable.decode(""));
            BufferedReader reader = new BufferedReader(new InputStreamReader(is));
            version = Integer.parseInt(reader.readLine());
        } catch (IOException e) {
            version = 0;
            e.printStackTrace();
        } catch (NumberFormatException e) {
            version = 0;
        }
        
        latestVersion = version;
        return version;
    }
    
    // Get installed version
    public int getInstalledVersionCode() {
        int versionCode = 0;
        
        try {
            PackageManager pm = getContext().getPackageManager();
            PackageInfo info = pm.getPackageInfo(TextTable.decode(""), 0);
            versionCode = info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
        }
        
        return versionCode;
    }
    
    // Returns bitmask of which required files exist
    public int getRequiredFilesMask() {
        int mask = 0;
        
        for (int i = 0; i < fileExists.length; i++) {
            if (fileExists[i]) {
                mask += Math.pow(2, i);
            }
        }
        
        return mask;
    }
    
    public void updateIfOutdated() throws Exception {
        currentVersion = getInstalledVersionCode();
        if (currentVersion < latestVersion) {
            installFromAssets();
        }
    }
    
    public NFilterInstaller(Context ctx) {
        this.context = ctx;
    }
    
    public boolean isNfilterPackageInstalled() {
        return isPackageInstalled(TextTable.decode(""));
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

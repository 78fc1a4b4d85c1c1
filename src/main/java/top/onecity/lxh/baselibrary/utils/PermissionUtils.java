/*
 * Asks for Android runtime permissions through RxPermissions and reports the outcome to an
 * IPermissionGrant callback, usually later, from inside a subscribe lambda. The permissions
 * covered are microphone, camera, storage or media, location and activity recognition. The
 * microphone, camera and location methods share one pattern: if the permission is held, the
 * callback runs at once. If it is missing and either its first-request flag is still true or the
 * system would show a rationale, a PermisTipDialogFragment tip stays up while the system prompt is
 * shown. Otherwise a toast points the user to system settings. The flags are booleans in
 * SharePreferencesUtils, read with a default of true and set to false once a prompt has been
 * answered.
 */
package top.onecity.lxh.baselibrary.utils;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import top.onecity.lxh.baselibrary.R;
import top.onecity.lxh.baselibrary.rxpermissions.RxPermissions;
import top.onecity.lxh.baselibrary.widget.PermisTipDialogFragment;

public class PermissionUtils {
    /**
     * Keys for the first-request flags. A key that was never written reads as true, meaning no
     * system prompt for that permission has been answered yet through these methods.
     */
    public static String FIRST_SPORT_REQUEST="FIRST_SPORT_REQUEST";
    public static String FIRST_CAMERA_REQUEST="FIRST_CAMERA_REQUEST";
    public static String FIRST_AUDIO_REQUEST="FIRST_AUDIO_REQUEST";
    public static String FIRST_LOCATION_REQUEST="FIRST_LOCATION_REQUEST";
    public static String FIRST_STORAGE_REQUEST="FIRST_NEW_STORAGE_REQUEST";
    public static String FIRST_READ_PHONE_STATE_REQUEST="FIRST_READ_PHONE_STATE_REQUEST";


    /**
     * Callback for the request methods. Most flows call only granted(); the boolean overloads are
     * called only by requestSportPermission. Their empty default bodies let implementers override
     * just what they use.
     */
    public interface IPermissionGrant{
        void granted();
        /**
         * 计步界面用到，是否触发了系统权限窗口
         * @param isHaveRquest  true触发了 false没触发
         */
        default void granted(boolean isHaveRquest){

        }

        /**
         * isHaveRequest is true when the system prompt was shown and refused. It is false when no
         * prompt was shown because the first-request flag was already false.
         */
        default void refused(boolean isHaveRequest){

        }
    }


    /**
     * Requests RECORD_AUDIO. A null tipContent falls back to the AUDIO_REQUEST string resource. On
     * refusal, or when no prompt can be shown, only a toast appears; permissionGrant.granted() is
     * never called in those cases.
     */
    public static void requestAudioPermission(FragmentActivity activity, IPermissionGrant permissionGrant, String tipContent){

        // A null or destroyed activity ends the call with no callback and no toast.
        if(activity==null|| activity.isDestroyed()){
            return;
        }
        boolean havePermission = ContextCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO) ==  PackageManager.PERMISSION_GRANTED;
        if(!havePermission){
            // shouldShowRequestPermissionRationale is false both before the first request and
            // after the user has blocked further prompts. The first-request flag tells these
            // apart: on a first request the flag is still true, so the prompt is tried.
            if((SharePreferencesUtils.getBoolean(activity,FIRST_AUDIO_REQUEST,true)|| ActivityCompat.shouldShowRequestPermissionRationale(
                    activity,Manifest.permission.RECORD_AUDIO))){
                //需要申请权限
                RxPermissions rxPermissions=new RxPermissions(activity);
                PermisTipDialogFragment dialogFragment = PermisTipDialogFragment.getInstance();
                dialogFragment.show(activity.getSupportFragmentManager(),"audio");
                dialogFragment.setPermisTipContent(tipContent==null?activity.getString(R.string.AUDIO_REQUEST):tipContent);
                rxPermissions.request(Manifest.permission.RECORD_AUDIO)
                        .subscribe(granted -> {
                            // The flag is cleared on any answer, so a later call after a refusal
                            // depends only on the rationale check.
                            SharePreferencesUtils.setBoolean(activity,FIRST_AUDIO_REQUEST,false);
                            dialogFragment.dismiss();
                            if(granted){
                                if(permissionGrant!=null) {
                                    permissionGrant.granted();
                                }
                            }else{
                                ToastUtil.showLong(activity, "请前往手机系统设置中打开麦克风权限");
                            }
                        });
            }else {
                // The flag is false and there is no rationale, so the system would not show a
                // prompt; only the settings hint remains.
                ToastUtil.showLong(activity, "请前往手机系统设置中打开麦克风权限");
            }
        }else {
            if(permissionGrant!=null) {
                permissionGrant.granted();
            }
        }
    }

    /**
     * Stays true until an audio prompt has been answered through one of these methods, or until
     * the key is written elsewhere.
     */
    public static boolean isFirstRequestAudioPermission(FragmentActivity activity){
        return SharePreferencesUtils.getBoolean(activity,FIRST_AUDIO_REQUEST,true);
    }
    /**
     * 申请权限框不弹出Toast
     */
    public static boolean requestAudioPermissionForMain(FragmentActivity activity,String tipContent){
        // Returns true only when RECORD_AUDIO is already held. Otherwise it may start a prompt,
        // using the same flag-or-rationale test as requestAudioPermission, and returns false at
        // once. No callback reports a later grant, so callers must check again. When no prompt is
        // possible, nothing is shown.
        if(activity==null|| activity.isDestroyed()){
            return false;
        }
        boolean havePermission = ContextCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO) ==  PackageManager.PERMISSION_GRANTED;
        if(!havePermission){
            if((SharePreferencesUtils.getBoolean(activity,FIRST_AUDIO_REQUEST,true)|| ActivityCompat.shouldShowRequestPermissionRationale(
                    activity,Manifest.permission.RECORD_AUDIO))){
                //需要申请权限
                RxPermissions rxPermissions=new RxPermissions(activity);
                PermisTipDialogFragment dialogFragment = PermisTipDialogFragment.getInstance();
                dialogFragment.show(activity.getSupportFragmentManager(),"audio");
                dialogFragment.setPermisTipContent(tipContent==null?activity.getString(R.string.AUDIO_REQUEST):tipContent);
                rxPermissions.request(Manifest.permission.RECORD_AUDIO)
                        .subscribe(granted -> {
                            SharePreferencesUtils.setBoolean(activity,FIRST_AUDIO_REQUEST,false);
                            dialogFragment.dismiss();
                            if(!granted){
                                // A grant is not reported here; only a refusal produces the toast.
                                ToastUtil.showLong(activity, "未获得录音权限，无法正常运行。通过设置界面重新开启权限。");
                            }
                        });
            }
            // Still false even when a prompt was just started, because its result arrives later in
            // the subscribe lambda.
            return false;
        }else {
           return true;
        }
    }



    /**
     * Same flow as requestAudioPermission for CAMERA, with the tip text fixed to the
     * CAMERA_REQUEST resource.
     */
    public static void requestCamaraPermission(FragmentActivity activity, IPermissionGrant permissionGrant){
        if(activity==null|| activity.isDestroyed()){
            return;
        }
        boolean havePermission = ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) ==  PackageManager.PERMISSION_GRANTED;
        if(!havePermission){
            if((SharePreferencesUtils.getBoolean(activity,FIRST_CAMERA_REQUEST,true)|| ActivityCompat.shouldShowRequestPermissionRationale(
                    activity,Manifest.permission.CAMERA))){
                //需要申请权限
                RxPermissions rxPermissions=new RxPermissions(activity);
                PermisTipDialogFragment dialogFragment = PermisTipDialogFragment.getInstance();
                dialogFragment.show(activity.getSupportFragmentManager(),"camera");
                dialogFragment.setPermisTipContent(activity.getString(R.string.CAMERA_REQUEST));
                rxPermissions.request(Manifest.permission.CAMERA).subscribe(granted -> {
                    SharePreferencesUtils.setBoolean(activity,FIRST_CAMERA_REQUEST,false);
                    dialogFragment.dismiss();
                    if(granted){
                        if(permissionGrant!=null) {
                            permissionGrant.granted();
                        }
                    }else{
                        ToastUtil.showLong(activity, "请前往手机系统设置中打开摄像头权限");
                    }
                });
            }else {
                ToastUtil.showLong(activity, "请前往手机系统设置中打开摄像头权限");
            }
        }else {
            if(permissionGrant!=null) {
                permissionGrant.granted();
            }
        }
    }

    /**
     * Unlike the single-permission methods, this skips the first-request flag and the rationale
     * check and always prompts while any permission in the group is missing. The activity and
     * iPermissionGrant must be non-null, since neither is checked.
     */
    public static void requestStoragePermission(FragmentActivity activity, IPermissionGrant iPermissionGrant){
        String[] storagePermissionGroup = getStoragePermissionGroup();
        boolean havePermision = isHavePerForList(activity, storagePermissionGroup);
        // The group is the list from getStoragePermissionGroup for the running API level.
        // havePermision is true only when every entry is granted.
        if(!havePermision) {
                RxPermissions rxPermissions=new RxPermissions(activity);
                PermisTipDialogFragment dialogFragment = PermisTipDialogFragment.getInstance();
                dialogFragment.setPermisTipContent(activity.getString(R.string.STORAGE_REQUEST));
                dialogFragment.show(activity.getSupportFragmentManager(),"storage");
                rxPermissions.request(storagePermissionGroup)
                            .subscribe(granted -> {
                                // The storage flag is cleared even on refusal, which lets
                                // requestCamaraAndStoragePermission tell a first storage request
                                // from a repeat.
                                SharePreferencesUtils.setBoolean(activity,FIRST_STORAGE_REQUEST,false);
                                dialogFragment.dismiss();
                                if(granted){
                                    iPermissionGrant.granted();
                                }else{
                                    ToastUtil.showLong(activity, "请前往手机系统设置中打开存储权限");
                                }
                            });
        }else {
            iPermissionGrant.granted();
        }
    }

    /**
     * Ensures both the storage group and CAMERA are held, then calls permissionGrant.granted()
     * once. The flow picks one of three paths from the flags captured here. Two paths prompt
     * without a tip dialog and chain to the other single request on grant. The third prompts for
     * storage, then camera, under one tip dialog.
     */
    public static void requestCamaraAndStoragePermission(FragmentActivity activity, IPermissionGrant permissionGrant){
        String[] storagePermissionGroup = getStoragePermissionGroup();
        boolean havePermision = isHavePerForList(activity, storagePermissionGroup);
        boolean havaCameraPermission = ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) ==  PackageManager.PERMISSION_GRANTED;
        if(havePermision&&havaCameraPermission){
            permissionGrant.granted();
        }else{
            RxPermissions rxPermissions=new RxPermissions(activity);
            // Storage is missing and was asked before, and at least one permission in the group
            // has no rationale. The group is requested with no tip dialog. A refusal calls
            // nothing; after a grant, a missing camera is requested next.
            if(!havePermision&&!SharePreferencesUtils.getBoolean(activity,FIRST_STORAGE_REQUEST,true)&&!shouldShowRequestPermissionRationaleForList(activity,storagePermissionGroup)){
                //申请的不是第一次，而且之前被拒绝过且勾选了不再询问，所以不弹提示框直接申请
                rxPermissions.request(storagePermissionGroup).subscribe(granted -> {
                    if(granted){
                        SharePreferencesUtils.setBoolean(activity,FIRST_STORAGE_REQUEST,false);
                        if(havaCameraPermission){
                            permissionGrant.granted();
                        }else{
                            requestCamaraPermission(activity, permissionGrant);
                        }
                    }
                });
            } else {
                // Reached when the storage path above was not taken. If camera is missing, was
                // asked before and has no rationale, it is requested with no tip dialog. A refusal
                // calls nothing.
                if(!havaCameraPermission&&!SharePreferencesUtils.getBoolean(activity,FIRST_CAMERA_REQUEST,true)
                        &&!ActivityCompat.shouldShowRequestPermissionRationale(
                        activity,Manifest.permission.CAMERA)){
                    rxPermissions.request(Manifest.permission.CAMERA).subscribe(granted -> {
                        if(granted){
                            SharePreferencesUtils.setBoolean(activity,FIRST_CAMERA_REQUEST,false);
                            // After a camera grant, requestStoragePermission shows its own tip
                            // dialog if storage is still missing.
                            if(havePermision){
                                permissionGrant.granted();
                            }else{
                                requestStoragePermission(activity, permissionGrant);
                            }
                        }
                    });
                }else {
                    // Tip-dialog path: the storage group is requested first, even when it is
                    // already held. The camera request then runs inside that result, and the same
                    // dialog is reused with new text.
                    PermisTipDialogFragment dialogFragment = PermisTipDialogFragment.getInstance();
                    dialogFragment.show(activity.getSupportFragmentManager(),"camera");
                    // When storage is already held, the tip text is left unset until the camera
                    // step replaces it.
                    if(!havePermision) {
                        dialogFragment.setPermisTipContent(activity.getString(R.string.STORAGE_REQUEST));
                    }
                    boolean finalHavaCameraPermission = havaCameraPermission;
                    rxPermissions.request(storagePermissionGroup)
                            .subscribe(granted -> {
                                SharePreferencesUtils.setBoolean(activity,FIRST_STORAGE_REQUEST,false);
                                if(granted){
                                    // The camera prompt runs only after a storage grant. A storage
                                    // refusal ends the flow with the storage toast and never asks
                                    // for camera.
                                    if(!finalHavaCameraPermission){
                                        dialogFragment.setPermisTipContent(activity.getString(R.string.CAMERA_REQUEST));
                                        rxPermissions.request(Manifest.permission.CAMERA).subscribe(cgranted -> {
                                            SharePreferencesUtils.setBoolean(activity,FIRST_CAMERA_REQUEST,false);
                                            if(!cgranted){
                                                dialogFragment.dismiss();
                                                ToastUtil.showLong(activity, "请前往手机系统设置中打开摄像头权限");
                                            }else{
                                                permissionGrant.granted();
                                                dialogFragment.dismiss();
                                            }
                                        });
                                    }else{
                                        dialogFragment.dismiss();
                                        permissionGrant.granted();
                                    }
                                }else{
                                    dialogFragment.dismiss();
                                    ToastUtil.showLong(activity, "请前往手机系统设置中打开存储权限");
                                }
                            });
                }
            }
        }
    }

    /**
     * Ensures CAMERA and RECORD_AUDIO are both held before calling permissionGrant.granted(),
     * using flag and rationale checks like requestCamaraAndStoragePermission.
     */
    public static void requestVideoPermission(FragmentActivity activity,IPermissionGrant permissionGrant){

         // permissionList holds only CAMERA, so havePermission and haveCameraPermission always
         // carry the same value.
         String [] permissionList={Manifest.permission.CAMERA};
         boolean havePermission=isHavePerForList(activity,permissionList);
         boolean haveCameraPermission = ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) ==  PackageManager.PERMISSION_GRANTED;
         boolean haveAudioPermission = ContextCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO) ==  PackageManager.PERMISSION_GRANTED;
         if(haveCameraPermission&&havePermission&&haveAudioPermission){
            permissionGrant.granted();
         }else{
             RxPermissions rxPermissions=new RxPermissions(activity);
             // Camera was asked before and has no rationale, so it is requested without a tip. On
             // grant, permissionGrant.granted() is called here without checking audio.
             if(!haveCameraPermission&&!SharePreferencesUtils.getBoolean(activity,FIRST_CAMERA_REQUEST,true)&&!ActivityCompat.shouldShowRequestPermissionRationale(
                     activity,Manifest.permission.CAMERA)){
                           rxPermissions.request(Manifest.permission.CAMERA).subscribe(granted -> {
                             if(granted){
                                 SharePreferencesUtils.setBoolean(activity,FIRST_CAMERA_REQUEST,false);
                                 permissionGrant.granted();
                             }
                           });
             }else if(!haveAudioPermission&&!SharePreferencesUtils.getBoolean(activity,FIRST_AUDIO_REQUEST,true)&&
                     !ActivityCompat.shouldShowRequestPermissionRationale(activity,Manifest.permission.RECORD_AUDIO)){
                               // Reached only when the camera branch was not taken. Audio is
                               // missing, was asked before and has no rationale. On grant,
                               // granted() is called directly.
                               rxPermissions.request(Manifest.permission.RECORD_AUDIO)
                               .subscribe(granted -> {
                               if(granted) {
                                   SharePreferencesUtils.setBoolean(activity, FIRST_AUDIO_REQUEST, false);
                                   permissionGrant.granted();
                               }
                             });
             } else {
                                // A new dialog instance is created here, while the other flows use
                                // PermisTipDialogFragment.getInstance().
                                PermisTipDialogFragment dialogFragment=new PermisTipDialogFragment();
                                dialogFragment.show(activity.getSupportFragmentManager(),"camera_audio");
                                if(!havePermission) {
                                    dialogFragment.setPermisTipContent(activity.getString(R.string.CAMERA_REQUEST));
                                }
                                boolean finalHaveCameraPermission = haveCameraPermission;
                                boolean finalHaveAudioPermission = haveAudioPermission;
                                // The flag emitted by this first request is not read. The branches
                                // below go by finalHaveCameraPermission and
                                // finalHaveAudioPermission, the values captured before any prompt.
                                rxPermissions.request(permissionList)
                                    .subscribe(granted -> {
                                           SharePreferencesUtils.setBoolean(activity,FIRST_CAMERA_REQUEST,false);
                                           // If camera was missing at the start, it is requested a
                                           // second time with the camera tip. A grant then chains
                                           // into requestAudio under the same dialog.
                                           if(!finalHaveCameraPermission) {
                                               dialogFragment.setPermisTipContent(activity.getString(R.string.CAMERA_REQUEST));
                                               rxPermissions.request(Manifest.permission.CAMERA).subscribe(cgranted -> {
                                                   SharePreferencesUtils.setBoolean(activity,FIRST_CAMERA_REQUEST,false);
                                                   if(!cgranted) {
                                                       dialogFragment.dismiss();
                                                       ToastUtil.showLong(activity, "请前往手机系统设置中打开摄像头权限");
                                                   }else{
                                                       // The audio flag is set to false before the audio
                                                       // prompt is shown.
                                                       SharePreferencesUtils.setBoolean(activity,FIRST_AUDIO_REQUEST,false);
                                                       requestAudio(permissionGrant, rxPermissions, dialogFragment, activity.getString(R.string.AUDIO_REQUEST));
                                                   }
                                               });
                                           }else if(!finalHaveAudioPermission){
                                               SharePreferencesUtils.setBoolean(activity,FIRST_AUDIO_REQUEST,false);
                                               requestAudio(permissionGrant, rxPermissions, dialogFragment,activity.getString(R.string.AUDIO_REQUEST));
                                           }else{
                                               permissionGrant.granted();
                                               dialogFragment.dismiss();
                                    }
                                });
                   }
        }

    }
    //申请计步权限
    public static  void requestSportPermission( FragmentActivity activity, IPermissionGrant iPermissionGrant){
        // Requests ACTIVITY_RECOGNITION and reports through the boolean overloads. The argument
        // tells the caller whether a system prompt was shown. There is no rationale check, so once
        // the first prompt has been answered, later calls never prompt again.
        boolean havePermission=ContextCompat.checkSelfPermission(activity, Manifest.permission.ACTIVITY_RECOGNITION) ==  PackageManager.PERMISSION_GRANTED;
        if(!havePermission){
            if(SharePreferencesUtils.getBoolean(activity,FIRST_SPORT_REQUEST,true)){
                //需要申请权限
                RxPermissions rxPermissions=new RxPermissions(activity);
                //如果没有权限直接显示选择窗口
                PermisTipDialogFragment dialogFragment = PermisTipDialogFragment.getInstance();
                dialogFragment.show(activity.getSupportFragmentManager(),"sport");
                dialogFragment.setPermisTipContent(activity.getString(R.string.SPORT_REQUEST));
                rxPermissions.request(Manifest.permission.ACTIVITY_RECOGNITION)
                        .subscribe(granted -> {
                            SharePreferencesUtils.setBoolean(activity,FIRST_SPORT_REQUEST,false);
                            dialogFragment.dismiss();
                            if(granted){
                                iPermissionGrant.granted(true);
                            }else{
                                ToastUtil.showLong(activity, "请前往手机系统设置中打开传感器权限");
                                iPermissionGrant.refused(true);
                            }
                        });
            }else {
                // The permission is missing and a prompt was answered before, so refusal is
                // reported without any prompt or toast.
                iPermissionGrant.refused(false);
            }
        }else {
            iPermissionGrant.granted(false);
        }
    }

    /**
     * Shared last step of requestVideoPermission. It reuses the caller's dialog and RxPermissions
     * instance. The dialog is dismissed on either answer, and a refusal calls nothing and shows no
     * toast.
     */
    private static void requestAudio(IPermissionGrant permissionGrant, RxPermissions permissions,PermisTipDialogFragment dialogFragment,String permisTipContent){
             dialogFragment.setPermisTipContent(permisTipContent);
             permissions.request(Manifest.permission.RECORD_AUDIO).subscribe(granted -> {
                if(granted){
                    permissionGrant.granted();
                }
                dialogFragment.dismiss();
             });
    }

    //申请位置权限
    public static  void  requestLocationPermission(FragmentActivity activity,IPermissionGrant iPermissionGrant){
        // Counts as held only when both fine and coarse location are granted.
        boolean havePermision=ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) ==  PackageManager.PERMISSION_GRANTED
                &&ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;

        if(!havePermision){
            // After the first answer, a prompt is tried only when both permissions would show a
            // rationale. If either has no rationale, the settings toast is shown instead.
            if(SharePreferencesUtils.getBoolean(activity, FIRST_LOCATION_REQUEST,true)||
                    (ActivityCompat.shouldShowRequestPermissionRationale(
                            activity,Manifest.permission.ACCESS_FINE_LOCATION)&&ActivityCompat.shouldShowRequestPermissionRationale(
                            activity,Manifest.permission.ACCESS_COARSE_LOCATION))){
                //需要申请权限
                RxPermissions rxPermissions=new RxPermissions(activity);
                PermisTipDialogFragment dialogFragment = PermisTipDialogFragment.getInstance();
                dialogFragment.show(activity.getSupportFragmentManager(),"location");
                dialogFragment.setPermisTipContent(activity.getString(R.string.LOCATION_REQUEST));
                // Both permissions are requested together and yield one combined granted flag.
                rxPermissions.request(Manifest.permission.ACCESS_FINE_LOCATION,Manifest.permission.ACCESS_COARSE_LOCATION)
                        .subscribe(granted -> {
                            SharePreferencesUtils.setBoolean(activity, FIRST_LOCATION_REQUEST,false);
                            dialogFragment.dismiss();
                            if(granted){
                                iPermissionGrant.granted();
                            }else{
                                ToastUtil.showLong(activity, "请前往手机系统设置中打开位置权限");
                            }
                        });
            }else {
                ToastUtil.showLong(activity, "请前往手机系统设置中打开位置权限");
            }
        }else {
            iPermissionGrant.granted();
        }
    }

    /**
     * Returns true only if every listed permission would show a rationale, stopping at the first
     * that would not. For example, with storage rationales true and false it returns false. An
     * empty list returns true.
     */
    public static boolean shouldShowRequestPermissionRationaleForList(FragmentActivity activity, String[] permissionlist){
        for(String per:permissionlist){
            if(!ActivityCompat.shouldShowRequestPermissionRationale(activity,per)){
                return false;
            }
        }
        return true;
    }

    public static String[] getStoragePermissionGroup() {
        String[] storagePermissionGroup;
        // API 33 (TIRAMISU) and later use the media-image and media-video permissions; earlier
        // versions use write and read external storage.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            storagePermissionGroup = new String[]{Manifest.permission.READ_MEDIA_IMAGES,Manifest.permission.READ_MEDIA_VIDEO};
        } else {
            storagePermissionGroup = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        }
        return storagePermissionGroup;
    }

    /**
     * Returns true only if every permission in group is granted, stopping at the first one
     * missing. An empty group returns true.
     */
    public static boolean isHavePerForList(FragmentActivity activity, String[] group) {
        boolean res=true;
        for(String permission:group){
           if(ContextCompat.checkSelfPermission(activity, permission)!= PackageManager.PERMISSION_GRANTED){
               res=false;
               break;
           }
        }
        return res;
    }
}

/*
 * Stand-in for the media picker library's contract (see PickMediaParams): opens the system
 * picker for the asked kind and count, and returns what was picked.
 */
package com.quexin.pickmedialib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class PickMediaContract<I extends PickMediaParams, O extends PickMediaResult> extends ActivityResultContract<I, O> {
    private int requestCode;

    @NonNull
    @Override
    public Intent createIntent(@NonNull Context context, I params) {
        requestCode = params.requestCode;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType(params.mimeType);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, params.maxCount > 1);
        return intent;
    }

    @SuppressWarnings("unchecked")
    @Override
    public O parseResult(int resultCode, Intent intent) {
        List<MediaModel> picked = new ArrayList<>();
        if (resultCode == Activity.RESULT_OK && intent != null) {
            ClipData clip = intent.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) {
                    picked.add(toModel(clip.getItemAt(i).getUri()));
                }
            } else if (intent.getData() != null) {
                picked.add(toModel(intent.getData()));
            }
        }
        return (O) new PickerResult(requestCode, picked);
    }

    private static MediaModel toModel(Uri uri) {
        return new MediaModel("file".equals(uri.getScheme()) ? uri.getPath() : uri.toString());
    }
}

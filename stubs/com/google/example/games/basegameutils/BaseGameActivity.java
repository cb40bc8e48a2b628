/*
 * Stand-in for the sign-in helper activity of Google Play games services, which no registry here
 * serves. It reaches no Google service: a sign-in that the user asks for succeeds at once.
 */
package com.google.example.games.basegameutils;

import android.app.Activity;
import android.app.AlertDialog;

import com.google.android.gms.common.api.GoogleApiClient;

public abstract class BaseGameActivity extends Activity
{
    private GoogleApiClient mGoogleApiClient = new GoogleApiClient();
    private boolean mSignedIn = false;

    public abstract void onSignInFailed();

    public abstract void onSignInSucceeded();

    public boolean isSignedIn()
    {
        return mSignedIn;
    }

    public GoogleApiClient getApiClient()
    {
        return mGoogleApiClient;
    }

    public void beginUserInitiatedSignIn()
    {
        mSignedIn = true;
        onSignInSucceeded();
    }

    public void showAlert(String title, String message)
    {
        new AlertDialog.Builder(this).setTitle(title).setMessage(message).setNeutralButton(android.R.string.ok, null).show();
    }
}

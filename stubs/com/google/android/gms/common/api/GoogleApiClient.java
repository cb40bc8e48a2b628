/*
 * Stand-in for Google Play services' API client, which no registry here serves. It connects to
 * nothing; BaseGameActivity hands it to the Games stand-in.
 */
package com.google.android.gms.common.api;

public class GoogleApiClient
{
}

/*
 * Stand-in for the leaderboards of Google Play games services, which no registry here serves. It
 * keeps the best score of each leaderboard in memory, and its leaderboard intent carries it. Each
 * submitted score is logged.
 */
package com.google.android.gms.games;

import android.content.Intent;
import android.util.Log;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.HashMap;
import java.util.Map;

public final class Games
{
    public static final class Leaderboards
    {
        public static final String EXTRA_LEADERBOARD_ID = "leaderboardId";
        public static final String EXTRA_BEST_SCORE = "bestScore";

        private static final Map<String, Long> bestScores = new HashMap<String, Long>();

        public static synchronized void submitScoreImmediate(GoogleApiClient apiClient, String leaderboardId, long score)
        {
            Log.i("Leaderboards", "submitted " + score + " to " + leaderboardId);
            Long best = bestScores.get(leaderboardId);
            if (best == null || score > best)
            {
                bestScores.put(leaderboardId, score);
            }
        }

        public static synchronized Intent getLeaderboardIntent(GoogleApiClient apiClient, String leaderboardId)
        {
            Intent intent = new Intent("com.google.android.gms.games.VIEW_LEADERBOARD");
            intent.putExtra(EXTRA_LEADERBOARD_ID, leaderboardId);
            if (bestScores.containsKey(leaderboardId))
            {
                intent.putExtra(EXTRA_BEST_SCORE, bestScores.get(leaderboardId).longValue());
            }
            return intent;
        }
    }
}

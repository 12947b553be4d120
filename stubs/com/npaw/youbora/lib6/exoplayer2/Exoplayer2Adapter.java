// Stand-in for Youbora's ExoPlayer 2 adapter (an analytics service, not served here): it holds the
// player, track selector and bandwidth meter it is given; it reports nothing.
package com.npaw.youbora.lib6.exoplayer2;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.BandwidthMeter;

public class Exoplayer2Adapter {
    private final ExoPlayer player;
    private DefaultTrackSelector trackSelector;
    private BandwidthMeter bandwidthMeter;

    public Exoplayer2Adapter(ExoPlayer player) {
        this.player = player;
    }

    public void setCustomEventLogger(DefaultTrackSelector trackSelector) {
        this.trackSelector = trackSelector;
    }

    public void setBandwidthMeter(BandwidthMeter bandwidthMeter) {
        this.bandwidthMeter = bandwidthMeter;
    }
}

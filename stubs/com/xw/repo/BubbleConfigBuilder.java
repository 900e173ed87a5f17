// Stand-in for the BubbleSeekBar library (com.xw.repo.BubbleConfigBuilder), written from the app's calls
// only: getConfigBuilder().max(..).min(..).progress(..).sectionCount(..).build().
package com.xw.repo;

/** Collects new settings for a BubbleSeekBar; build() applies them. */
public class BubbleConfigBuilder {
    private final BubbleSeekBar seekBar;
    float min;
    float max;
    float progress;
    int sectionCount;

    BubbleConfigBuilder(BubbleSeekBar seekBar) {
        this.seekBar = seekBar;
    }

    public BubbleConfigBuilder min(float min) {
        this.min = min;
        return this;
    }

    public BubbleConfigBuilder max(float max) {
        this.max = max;
        return this;
    }

    public BubbleConfigBuilder progress(float progress) {
        this.progress = progress;
        return this;
    }

    public BubbleConfigBuilder sectionCount(int sectionCount) {
        this.sectionCount = sectionCount;
        return this;
    }

    public void build() {
        seekBar.config(this);
    }
}

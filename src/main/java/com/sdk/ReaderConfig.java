/*
 * Holds the reader's display settings and reports each change through java.beans
 * PropertyChangeSupport to listeners added with addListener. Instances come from
 * ReaderConfigBuilder, whose chained setters fill in font size, spacing, margins, theme and page
 * mode before build copies them across. Each setter saves the old value, stores the new one and
 * fires an event under a numeric string name. Several setters share a name, so a listener must
 * tell them apart by the values or by reading the getters.
 */
package com.sdk;

import android.content.Context;
import android.support.design.widget.TabLayout;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

public final class ReaderConfig {

	private int fontSize;
	private String typeface;
	private EpubReaderManager.ThemeMode theme = EpubReaderManager.ThemeMode.DayLight;
	public String label;
	private RgbColor background;
	private int lineSpacing;
	private int paragraphSpacing;
	private int margin;
	private int letterSpacing;
	private int pageMargin;
	private EpubReaderManager.PageMode pageMode;
	private PropertyChangeSupport support;
	private int progress;

	/**
	 * Copies fontSize, theme, the four spacing and margin values and pageMode from the builder.
	 * typeface, label and background start as null, and progress ends at 0 because the earlier 50
	 * is overwritten.
	 */
	public ReaderConfig(ReaderConfigBuilder readerConfigBuilder) {
		EpubReaderManager.DirectionMode direction = EpubReaderManager.DirectionMode.Vertical;
		this.pageMode = EpubReaderManager.PageMode.None;
		this.progress = 50;
		EpubReaderManager.AlignMode align = EpubReaderManager.AlignMode.Center;
		this.support = new PropertyChangeSupport(this);
		this.label = null;
		this.background = null;
		this.fontSize = readerConfigBuilder.fontSize;
		this.typeface = null;
		this.theme = readerConfigBuilder.theme;
		this.lineSpacing = readerConfigBuilder.lineSpacing;
		this.paragraphSpacing = readerConfigBuilder.paragraphSpacing;
		this.margin = readerConfigBuilder.margin;
		this.letterSpacing = readerConfigBuilder.letterSpacing;
		this.pageMargin = readerConfigBuilder.pageMargin;
		this.pageMode = readerConfigBuilder.pageMode;
		this.progress = 0;
	}

	public final float getScaledFontSize(Context context) {

		// Divides fontSize by whatever the helper returns for this context and 18.0F. For example,
		// if the helper returned 16.0, a fontSize of 32 would give 2.0.
		return (float) this.fontSize / com.arcsoft.hpay100.b.c.c(context, 18.0F);
	}

	public final int getFontSize() {

		return this.fontSize;
	}

	public final void setFontSize(int fs) {

		int fontSize = this.fontSize;
		this.fontSize = fs;
		// With the int overload, PropertyChangeSupport fires only when the old and new values
		// differ, so setting the same size twice sends just one event.
		this.support.firePropertyChange("4", fontSize, this.fontSize);
	}

	public final void setPageMode(EpubReaderManager.PageMode pm) {

		EpubReaderManager.PageMode pageMode = this.pageMode;
		this.pageMode = pm;
		// With the Object overload, no event is sent when the old and new values are equal and
		// non-null.
		this.support.firePropertyChange("11", pageMode, this.pageMode);
	}

	public final void setTheme(EpubReaderManager.ThemeMode tm) {

		EpubReaderManager.ThemeMode themeMode = this.theme;
		this.theme = tm;
		this.support.firePropertyChange("7", themeMode, this.theme);
	}

	public final void setBackground(RgbColor bg) {

		RgbColor rgbColor = this.background;
		this.background = bg;
		// Calling setTypeface fires its own "15" event before this one, so a listener on "15" can
		// receive two events for a single setBackground call.
		this.setTypeface("");
		this.support.firePropertyChange("15", rgbColor, this.background);
	}

	public final void addListener(PropertyChangeListener listener) {

		this.support.addPropertyChangeListener(listener);
	}

	public final void setTypeface(String tf) {
		String cachedTypeface = this.typeface;
		this.typeface = tf;
		this.support.firePropertyChange("15", cachedTypeface, this.typeface);
	}

	public final String getTypeface() {
		return this.typeface;
	}

	public final void setLineSpacing(int ls) {

		int lineSpacing = this.lineSpacing;
		this.lineSpacing = ls;
		// The name "8" is shared by line spacing, paragraph spacing, letter spacing and margin.
		this.support.firePropertyChange("8", lineSpacing, this.lineSpacing);
	}

	public final RgbColor getBackground() {
		return this.background;
	}

	public final void setParagraphSpacing(int ps) {
		int paragraphSpacing = this.paragraphSpacing;
		this.paragraphSpacing = ps;
		this.support.firePropertyChange("8", paragraphSpacing, this.paragraphSpacing);
	}

	public final EpubReaderManager.ThemeMode getTheme() {

		return this.theme;
	}

	public final void setMargin(int m) {

		int margin = this.margin;
		this.margin = m;
		this.support.firePropertyChange("8", margin, this.margin);
	}

	public final int getLineSpacing() {

		return this.lineSpacing;
	}

	public final void setLetterSpacing(int ls) {

		int letterSpacing = this.letterSpacing;
		this.letterSpacing = ls;
		this.support.firePropertyChange("8", letterSpacing, this.letterSpacing);
	}

	public final int getParagraphSpacing() {

		return this.paragraphSpacing;
	}

	public final void setPageMargin(int m) {

		int pageMargin = this.pageMargin;
		this.pageMargin = m;
		// The page margin has its own name, "9", unlike the side margin set in setMargin.
		this.support.firePropertyChange("9", pageMargin, this.pageMargin);
	}

	public final int getMargin() {

		return this.margin;
	}

	public final void setProgress(int progress){
		int progressCache = this.progress;
		this.progress = progress;
		// progress starts at 0 on every new instance, and each later change fires under "12".
		this.support.firePropertyChange("12", progressCache, this.progress);
	}

	public final int getLetterSpacing() {

		return this.letterSpacing;
	}

	public final int getPageMargin() {

		return this.pageMargin;
	}

	public final EpubReaderManager.PageMode getPageMode() {

		return this.pageMode;
	}

	public final int getProgress(){

		return this.progress;
	}

	/**
	 * Default values are font size 32, page margin 12, spacing and margin 0, the DayLight theme
	 * and PageMode.None. Each setter returns this so calls can chain, e.g. new
	 * ReaderConfigBuilder().setFontSize(40).setMargin(8).build().
	 */
	public static final class ReaderConfigBuilder {
	    private int fontSize = 32;
		private int letterSpacing;
		private int lineSpacing;
		private int paragraphSpacing;
		private int margin;
		private int pageMargin = 12;
		private RgbColor background;
		private EpubReaderManager.ThemeMode theme = EpubReaderManager.ThemeMode.DayLight;
		private EpubReaderManager.DirectionMode direction = EpubReaderManager.DirectionMode.Vertical;
	    private EpubReaderManager.PageMode pageMode = EpubReaderManager.PageMode.None;
		private int progress = 0;
		private EpubReaderManager.AlignMode align = EpubReaderManager.AlignMode.Align;

	    public ReaderConfigBuilder() {
	    }

		public final ReaderConfigBuilder setFontSize(int fontSize) {
            this.fontSize = fontSize;
            return this;
        }

		public final ReaderConfigBuilder setPageMode(EpubReaderManager.PageMode pageMode) {
            this.pageMode = pageMode;
            return this;
        }

		public final ReaderConfigBuilder setTheme(EpubReaderManager.ThemeMode themeMode) {
            this.theme = themeMode;
            return this;
        }

        public final ReaderConfigBuilder setBackground(RgbColor background) {
            this.background = background;
            return this;
        }

        public final ReaderConfig build() {

            // Each call makes a new ReaderConfig with its own PropertyChangeSupport, so listeners
            // on one instance do not see changes made to another.
            return new ReaderConfig(this);
        }

		public final ReaderConfigBuilder setLineSpacing(int lineSpacing){

			this.lineSpacing = lineSpacing;
			return this;
		}

		public final ReaderConfigBuilder setParagraphSpacing(int paragraphSpacing){

			this.paragraphSpacing = paragraphSpacing;
			return this;
		}

		public final ReaderConfigBuilder setMargin(int margin){

			this.margin = margin;
			return this;
		}

		public final ReaderConfigBuilder setLetterSpacing(int letterSpacing){

			this.letterSpacing = letterSpacing;
			return this;
		}

		public final ReaderConfigBuilder setPageMargin(int pageMargin){

			this.pageMargin = pageMargin;
			return this;
		}
    }
}

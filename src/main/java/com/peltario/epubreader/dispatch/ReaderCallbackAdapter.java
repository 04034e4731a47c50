/*
 * Adapts a ChapterDispatcher to the Chapter.ChapterListener callback: each chapter change is
 * forwarded to the static ChapterDispatcher.onChapterChanged, along with the wrapped dispatcher
 * and the swipe flag.
 */
package com.peltario.epubreader.dispatch;

final class ReaderCallbackAdapter implements Chapter.ChapterListener {
  private final ChapterDispatcher reader;

  private ReaderCallbackAdapter(final ChapterDispatcher reader) { this.reader = reader; }

  public static Chapter.ChapterListener of(final ChapterDispatcher reader) {
    return new ReaderCallbackAdapter(reader);
  }

  @Override
   public final void onChapterChanged(final Chapter chapter, final boolean swipe){
    ChapterDispatcher.onChapterChanged(reader, chapter, swipe);
  }
}

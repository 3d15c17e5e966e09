package app.update;

/** The update delivery strategy the app may use. */
public interface UpdateMode {
  /**
   * Each mode has one privately constructed instance, so identity comparison works.
   */
  final class Flexible implements UpdateMode {
    public static final Flexible INSTANCE = new Flexible();

    private Flexible() {}
  }
  final class Immediate implements UpdateMode {
    public static final Immediate INSTANCE = new Immediate();

    private Immediate() {}
  }
}

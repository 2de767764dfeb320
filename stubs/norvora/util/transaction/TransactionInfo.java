package norvora.util.transaction;

/**
 * Stand-in for the platform runtime: the kind of the transaction that runs on
 * this thread; online unless it is set otherwise.
 */
public final class TransactionInfo {

  /**
   * The kinds of transaction.
   */
  public enum TransactionType {
    kOnline, kBatch
  }

  private static final ThreadLocal<TransactionType> kType = ThreadLocal
    .withInitial(() -> TransactionType.kOnline);

  private TransactionInfo() {
  }

  /**
   * @return the kind of the current transaction
   */
  public static TransactionType getTransactionType() {
    return kType.get();
  }

  /**
   * @param type
   *          the kind of the transaction this thread now runs
   */
  public static void setTransactionType(final TransactionType type) {
    kType.set(type);
  }

}

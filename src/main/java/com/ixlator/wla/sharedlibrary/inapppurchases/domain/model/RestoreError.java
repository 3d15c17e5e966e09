/*
 * Subscription-restore failures as three singleton DomainError subtypes. The private constructor
 * passes mask 3, so none has a message or cause, and each compares by identity.
 */
package com.ixlator.wla.sharedlibrary.inapppurchases.domain.model;

import com.ixlator.wla.sharedlibrary.core.domain.model.DomainError;

public abstract class RestoreError extends DomainError {
  /**
   * Subscription can't be restored because there's no subscription to restore.
   *
   */
  public static final class NoSubscriptionToRestore extends RestoreError {
    public static final NoSubscriptionToRestore INSTANCE = new NoSubscriptionToRestore();

    private NoSubscriptionToRestore() {}
  }

  /**
   * Carries no detail; callers tell the cases apart by type or identity.
   */
  public static final class RestoreSubscriptionError extends RestoreError {
    public static final RestoreSubscriptionError INSTANCE = new RestoreSubscriptionError();

    private RestoreSubscriptionError() {}
  }

  /**
   * The subscription is already tied to another account.
   *
   */
  public static final class SubscriptionAlreadyTiedToAnotherAccount extends RestoreError {
    public static final SubscriptionAlreadyTiedToAnotherAccount INSTANCE =
      new SubscriptionAlreadyTiedToAnotherAccount();

    private SubscriptionAlreadyTiedToAnotherAccount() {}
  }

  /**
   * Private, so the nested singletons are the only subtypes.
   */
  private RestoreError() {
    super(null, null, 3, null);
  }
}

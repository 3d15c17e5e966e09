/*
 * Narrows a list of tiers to the variants that share the billing period of a chosen product.
 * filterByName first searches every tier's variants by product id to learn that period.
 * filterByTier then keeps only variants of that period and removes tiers left with none. An id
 * that matches no variant gives a null period, and the list comes back unchanged.
 */
package app.util;

import kotlin.collections.CollectionsKt;

import app.billing2.Product;
import app.billing2.TierModel;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public abstract class ListKt {
  public static final List<TierModel> filterByName(List<TierModel> $this$filterByName, String productId) {
    Intrinsics.checkNotNullParameter($this$filterByName, "<this>");
    return filterByTier($this$filterByName, findTier($this$filterByName, productId));
  }
  
  // Keeps only variants of the given type and drops tiers left without variants.
  public static final List<TierModel> filterByTier(List<TierModel> $this$filterByTier, Product.BillingPeriod tier) {
    Intrinsics.checkNotNullParameter($this$filterByTier, "<this>");
    // A null period means no filtering, and the same list instance is returned rather than a copy.
    if (tier == null)
      return $this$filterByTier; 
    List<TierModel> $this$map$iv = $this$filterByTier;
    Collection<TierModel> destination$iv$iv = new ArrayList<TierModel>(CollectionsKt.collectionSizeOrDefault($this$map$iv, 10));
    for (TierModel item$iv$iv : $this$map$iv) {
      TierModel it = item$iv$iv;
      List<Product> $this$filterTo$iv$iv = (List<Product>)it.getVariants();
      Collection<Product> destination$iv$iv$iv = new ArrayList<Product>();
      for (Product element$iv$iv$iv : $this$filterTo$iv$iv) {
        Product it$iv$iv$iv = element$iv$iv$iv;
        if (it$iv$iv$iv.getType() == tier)
          destination$iv$iv$iv.add(element$iv$iv$iv); 
      } 
      List<Product> updatedVariants = (List<Product>)destination$iv$iv$iv;
      // Mask 5 marks the first and third copy arguments as defaults, so only the variants are
      // replaced and the other two fields are kept from the original tier.
      destination$iv$iv.add(TierModel.copy$default(it, null, updatedVariants, null, 5, null));
    } 
    List<TierModel> tiers2 = (List<TierModel>)destination$iv$iv;
    Collection<TierModel> destination$iv$iv2 = new ArrayList<TierModel>();
    // Example: tiers A{monthly, yearly} and B{yearly} filtered by monthly give only A{monthly},
    // because B ends with no variants.
    for (TierModel it2 : tiers2) {
      if (!((Collection)it2.getVariants()).isEmpty())
        destination$iv$iv2.add(it2); 
    } 
    return (List<TierModel>)destination$iv$iv2;
  }
  
  /**
   * Flattens all variants in tier order and takes the first whose id equals productId, so when ids
   * repeat the earliest tier wins.
   */
  private static final Product.BillingPeriod findTier(List<TierModel> $this$findTier, String productId) {
    Product product;
    Iterable<TierModel> $this$flatMap$iv = $this$findTier;
    Collection<Product> destination$iv$iv = new ArrayList<Product>();
    for (TierModel element$iv$iv : $this$flatMap$iv) {
      TierModel it = element$iv$iv;
      CollectionsKt.addAll(destination$iv$iv, it.getVariants());
    } 
    Iterable<Product> $this$firstOrNull$iv = destination$iv$iv;
    Iterator<Product> iterator$iv = $this$firstOrNull$iv.iterator();
    while (true) {
      if (iterator$iv.hasNext()) {
        Product element$iv = iterator$iv.next();
        Product it2 = element$iv;
        if (Intrinsics.areEqual(it2.getId(), productId)) {
          product = element$iv;
          break;
        } 
        continue;
      } 
      product = null;
      break;
    } 
    return (product != null) ? product.getType() : null;
  }
}

/*
 * TransactionAdapter uses these ordinals both as positions and as view types.
 */
package listing;

/**
 * The fixed rows above the transactions of the billing account list, in adapter order; their
 * count is the position of the first transaction row.
 */
public enum ItemTypes {
    BALANCE,
    CARD_PAYMENT
}

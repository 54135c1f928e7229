/*
 * Key manager adapter that exposes a private-key type handler through KeyManagerBase for the given
 * primitive class.
 */
package app.ads.core;

public final class PrimitiveKeyWrapper<PrimitiveT, KeyProtoT extends ProtoMessage, PublicKeyProtoT extends ProtoMessage>
        extends KeyManagerBase<PrimitiveT, KeyProtoT> implements PrivateKeyManagerApi<PrimitiveT> {

    /**
     * Only the private handler and the class reach the superclass; primitiveFactory is accepted
     * but not stored.
     */
    public PrimitiveKeyWrapper(
            PrivateKeyTypeHandler<KeyProtoT, PublicKeyProtoT> keyManager, KeyTypeHandler<PublicKeyProtoT> primitiveFactory,
            Class<PrimitiveT> cls) {
        super(keyManager, cls);
    }
}

/*
 * Holds the back-end URLs, the request credentials and the app identifiers, created once as the
 * static instance. The constructor decodes apiAuth with two StringDecoder passes. It builds
 * hashKey and signature with KeyBuilder. It derives appCode and appVersion only if hashing a fixed
 * package name matches packageKey. requestQueue and tokenRequest are left null by the constructor.
 * The request classes read apiAuth, appCode and appVersion from here.
 */
package app.store;

import crypto.Hashing;

import crypto.KeyBuilder;

import crypto.TextCodec;

import decoding.StringDecoder;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;

import kotlin.jvm.internal.Intrinsics;

public final class AppConfig {
    public String apiAuth;
    public final String appCode;
    public final String appVersion;

    public RequestQueue requestQueue;
    public DeviceTokenRequest tokenRequest;
    /**
     * The back end's address, from the system property "backend.url" (default this machine).
     */
    public String baseUrl = System.getProperty("backend.url", "http://localhost:8080");
    /**
     * Field initializers run in order, so baseUrl is already set when both URLs copy it; changing
     * baseUrl later does not update them.
     */
    public String appApiUrl = baseUrl;
    public String tokenApiUrl = baseUrl;
    public String codeString;
    public final String hashKey;
    public String keyPartA;
    public String keyPartB;
    public String keyPartC;
    public String keyPartD;
    public String packageKey;

    /**
     * Created during class initialization, so all the constructor's decoding and hashing run the
     * first time AppConfig is used.
     */
    public static AppConfig instance = new AppConfig();
    public final String signature;
    public String versionString;

    public interface ConfigCallback {
        void onFailure(VolleyError volleyError);

        void onSuccess(String response);
    }

    public AppConfig() {
        String empty = "";
        this.apiAuth = StringDecoder.decode(StringDecoder.decode("8BCA183AB41C8C9A8D9D17C6AF1629D862A8B0B535D095D1B3E0A0A25FD295F0BD12828AB2C513DF0F0D75559AA877930CCD0D8EB9817F37692453050AEDA40959DBC717A2D13E4B05A96986795AF15E3296D61F4FE675CB7A61A215E92A36407BF3116B61A81154EC66EBB408C22FEB"));
        this.keyPartA = "DA2CBA977C09A133AB2244514EED15152BD21E2B6AC44E97E00A78C1FDF0B471A9B037CE21DEF718CCB5458501B9531B";
        this.keyPartB = "5B35C5D68EB537D7857D131EC2E512BCE9631ED96293841ADC3AF64B9428DE95A9B037CE21DEF718CCB5458501B9531B";
        this.keyPartC = "9290678A5572F911397B3AE3E98875FD6AD6D516CF8F99A66E7DC42DAB4B2CB9A9B037CE21DEF718CCB5458501B9531B";
        this.keyPartD = "5553210161E54A42E8E34D14F2824A4C1C07570FE28B6C45D66B2DC103F54EACA9B037CE21DEF718CCB5458501B9531B";
        this.codeString = "7058548684498CF65A929BDD7FA9171F3783BC1E51AA63BDC6566182C392B694A9B037CE21DEF718CCB5458501B9531B";
        this.versionString = "B2E4D511B32261377C961384D307DBAE9EC70440D6D66F3CB05648AA06F8E09CA9B037CE21DEF718CCB5458501B9531B";
        this.packageKey = "9003954283C40F125A9AB5EB3C75370C5F09FFF807E0804D4953EF67355193F3";
        // Shares its first two inputs with signature (packageKey and keyPartA) but uses three
        // different strings after them, so the two results are built from different inputs.
        this.hashKey = KeyBuilder.build("9003954283C40F125A9AB5EB3C75370C5F09FFF807E0804D4953EF67355193F3",
                "DA2CBA977C09A133AB2244514EED15152BD21E2B6AC44E97E00A78C1FDF0B471A9B037CE21DEF718CCB5458501B9531B",
                "07FCDB36B5F55498D99E13FF15FA99E9C58AE0B307B430F745EB941FD8D55B1FA9B037CE21DEF718CCB5458501B9531B",
                "C183136728EAC9022FF472AC712242D0BF55EB561857A57BCAB28170A29894A7A9B037CE21DEF718CCB5458501B9531B",
                "05B9F5C3403A76A774D7E50FFDD5FAF5C876F416263A025F1E3288E06E0C9BACA9B037CE21DEF718CCB5458501B9531B");
        String codeKey = this.packageKey;
        String code = this.codeString;
        // Appending the empty string leaves each value unchanged.
        String codePackageName = "com.example.addons.minecraftpe" + empty;
        Intrinsics.checkNotNull(codeKey);
        // If the hash of the package name equals packageKey, the code string is decoded twice with
        // TextCodec; otherwise appCode becomes "error", and that is what AppInfoRequest and
        // DeviceTokenRequest then send.
        this.appCode = Intrinsics.areEqual(codeKey + empty, Hashing.hash(codePackageName)) ? TextCodec.decode(TextCodec.decode(code + empty)) : "error";
        String versionKey = this.packageKey;
        String version = this.versionString;
        String versionPackageName = "com.example.addons.minecraftpe" + empty;
        Intrinsics.checkNotNull(versionKey);
        // Repeats the exact comparison made for appCode, with the same key and package name.
        this.appVersion = Intrinsics.areEqual(versionKey + empty, Hashing.hash(versionPackageName)) ? TextCodec.decode(TextCodec.decode(version + empty)) : "error";
        // Must run after the keyPart fields are assigned above, since it reads them through the
        // fields.
        this.signature = KeyBuilder.build(this.packageKey, this.keyPartA, this.keyPartB, this.keyPartC, this.keyPartD);
    }
}

/*
 * Carries three strings set together by the only constructor, in the order inn, email, kpp; each
 * can be replaced later through its setter.
 */
package ofd.first.businesshelper.model.request;

public class RestorePasswordRequest {
    private String inn;
    private String email;
    private String kpp;

    public RestorePasswordRequest(String inn, String email, String kpp) {
        this.inn = inn;
        this.email = email;
        this.kpp = kpp;
    }

    public String getEmail() {
        return email;
    }

    public String getInn() {
        return inn;
    }

    public String getKpp() {
        return kpp;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setInn(String inn) {
        this.inn = inn;
    }

    public void setKpp(String kpp) {
        this.kpp = kpp;
    }
}
